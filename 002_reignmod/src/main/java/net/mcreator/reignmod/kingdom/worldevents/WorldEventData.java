/*
 * Holds the state of the single world event a level can carry at once: which event, hours
 * remaining, a phase marker, a points pool and a resource discount. The setters store values as
 * given except where noted below. clearEvent returns every field to its default, and the two phase
 * checks read the event together with outcome.
 */
package net.mcreator.reignmod.kingdom.worldevents;

public class WorldEventData {
    private WorldEvents activeEvent = null;
    private int hoursLeft = 0;
    private int outcome = 0; // 0 = active phase, non-zero = consequence phase
    private int pointsLeft = 0;
    private int initialPoints = 0;
    private int orderResourceDiscountPercent = 0;

    public WorldEvents getActiveEvent() {
        return activeEvent;
    }

    public void setActiveEvent(WorldEvents activeEvent) {
        this.activeEvent = activeEvent;
    }

    public int getHoursLeft() {
        return hoursLeft;
    }

    public void setHoursLeft(int hoursLeft) {
        this.hoursLeft = hoursLeft;
    }

    public int getOutcome() {
        return outcome;
    }

    public void setOutcome(int outcome) {
        this.outcome = outcome;
    }

    public int getPointsLeft() {
        return pointsLeft;
    }

    public void setPointsLeft(int pointsLeft) {
        this.pointsLeft = pointsLeft;
    }

    public int getInitialPoints() {
        return initialPoints;
    }

    public void setInitialPoints(int initialPoints) {
        // Negative starting points are stored as 0, so -3 becomes 0.
        this.initialPoints = Math.max(0, initialPoints);
    }

    public int getOrderResourceDiscountPercent() {
        return orderResourceDiscountPercent;
    }

    public void setOrderResourceDiscountPercent(int orderResourceDiscountPercent) {
        // The value is clamped into 0..100, so 150 becomes 100 and -5 becomes 0.
        this.orderResourceDiscountPercent = Math.max(0, Math.min(100, orderResourceDiscountPercent));
    }

    public void clearEvent() {
        this.activeEvent = null;
        this.hoursLeft = 0;
        this.outcome = 0;
        this.pointsLeft = 0;
        this.initialPoints = 0;
        this.orderResourceDiscountPercent = 0;
    }

    /**
     * With no event set, both phase checks return false whatever outcome holds.
     */
    public boolean isActivePhase() {
        return this.activeEvent != null && this.outcome == 0;
    }

    public boolean isConsequencePhase() {
        return this.activeEvent != null && this.outcome != 0;
    }
}
