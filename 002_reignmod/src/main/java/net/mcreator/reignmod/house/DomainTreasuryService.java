/*
 * Runs upkeep for domain treasuries kept in safe blocks. It binds a safe to a knight's domain,
 * charges coins from that safe on each domain tick, and copies domain state into the safe's
 * persistent data. tickAllDomains passes every domain through tickDomain. tickDomain charges
 * through tryCharge and payFromSafe, moves the protection coefficient, then calls
 * syncConfiguredSafe. Safes are found through the coordinates stored on the Domain and checked
 * against the "domain_treasury" and "domain_treasury_knight" tags. Change that cannot be put back
 * into the safe is kept in the domain's treasury credit.
 */
package net.mcreator.reignmod.house;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.UUID;

import net.mcreator.reignmod.basics.ConfigLoader;
import net.mcreator.reignmod.block.entity.SafeBlockEntity;
import net.mcreator.reignmod.init.ReignModModBlocks;
import net.mcreator.reignmod.init.ReignModModItems;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventData;
import net.mcreator.reignmod.kingdom.worldevents.WorldEventManager;
import net.mcreator.reignmod.kingdom.worldevents.WorldEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class DomainTreasuryService {
	/**
	 * Amount the protection coefficient moves per tick, toward the level's target when paid and
	 * down by the same amount when unpaid.
	 */
	private static final double HOURLY_STEP = 0.05D;
	/**
	 * Only the first nine slots of the safe count toward balance, payment and returned change.
	 */
	private static final int SAFE_TREASURY_SLOTS = 9;

	private DomainTreasuryService() {
	}

	/**
	 * Counts only non-empty stacks of the four coin items; wallets are not currency here, even
	 * though their balance counts toward the treasury.
	 */
	public static boolean isCurrency(ItemStack stack) {
		return !stack.m_41619_() && coinValue(stack.m_41720_()) > 0;
	}

	/**
	 * Checks run in a fixed order: overworld and safe block, caller is the knight of their domain,
	 * caller owns the safe, and the safe is not bound to another knight. The first three failures
	 * that come after the block checks send a red action-bar message; failed level, block or
	 * block-entity checks return false silently.
	 */
	public static boolean bindTreasury(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.m_284548_();
		if (level != player.m_20194_().m_129783_()
				|| level.m_8055_(pos).m_60734_() != ReignModModBlocks.SAFE.get()) {
			return false;
		}

		Domain domain = HouseManager.getDomainByKnightUUID(player.m_20149_());
		if (domain == null || domain.isNull() || !Objects.equals(domain.getKnightUUID(), player.m_20149_())) {
			player.m_5661_(Component.m_237115_("translation.key.domain_treasury.owner_only").m_130940_(ChatFormatting.RED), true);
			return false;
		}

		BlockEntity blockEntity = level.m_7702_(pos);
		if (!(blockEntity instanceof SafeBlockEntity safe)) {
			return false;
		}
		String safeOwner = safe.getPersistentData().m_128461_("owner");
		// A safe whose "owner" tag is missing or holds another UUID is refused.
		if (!safeOwner.equals(player.m_20149_())) {
			player.m_5661_(Component.m_237115_("translation.key.domain_treasury.safe_owner_only").m_130940_(ChatFormatting.RED), true);
			return false;
		}
		String currentDomain = safe.getPersistentData().m_128461_("domain_treasury_knight");
		// Binding the same safe again by its own knight passes, so repeated binding is harmless.
		if (!currentDomain.isBlank() && !currentDomain.equals(player.m_20149_())) {
			player.m_5661_(Component.m_237115_("translation.key.domain_treasury.already_bound").m_130940_(ChatFormatting.RED), true);
			return false;
		}

		// Must run before the coordinates are overwritten, because clearOldSafeTag reads the old
		// coordinates from the domain; swapping the two would leave stale tags on the previous
		// safe.
		clearOldSafeTag(level, domain);
		domain.setDomainTreasuryCoordinates(new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
		safe.getPersistentData().m_128379_("domain_treasury", true);
		safe.getPersistentData().m_128359_("domain_treasury_knight", player.m_20149_());
		safe.m_6596_();
		syncSafe(level, pos, domain, safe);
		player.m_5661_(Component.m_237115_("translation.key.domain_treasury.bound").m_130940_(ChatFormatting.GREEN), true);
		return true;
	}

	/**
	 * Finds the domain through the role service rather than by knight, so any player allowed to
	 * manage the treasury can change the level. This only succeeds when pos matches the stored
	 * coordinates and the safe is tagged for that domain's knight.
	 */
	public static boolean setExpenseLevel(ServerPlayer player, BlockPos pos, Domain.ExpenseLevel expenseLevel) {
		if (player.m_284548_() != player.m_20194_().m_129783_()) {
			return false;
		}

		Domain domain = HouseRoleService.getManagedTreasuryDomain(player.m_20149_());
		if (domain == null || domain.isNull() || !domain.hasDomainTreasury()
				|| !HouseRoleService.canManageDomainTreasury(player.m_20149_(), domain)) {
			return false;
		}

		int[] treasury = domain.getDomainTreasuryCoordinates();
		if (treasury[0] != pos.m_123341_() || treasury[1] != pos.m_123342_() || treasury[2] != pos.m_123343_()) {
			return false;
		}

		BlockEntity blockEntity = player.m_284548_().m_7702_(pos);
		if (!(blockEntity instanceof SafeBlockEntity safe)
				|| !safe.getPersistentData().m_128471_("domain_treasury")
				|| !domain.getKnightUUID().equals(safe.getPersistentData().m_128461_("domain_treasury_knight"))) {
			return false;
		}

		domain.setExpenseLevel(expenseLevel);
		syncSafe(player.m_284548_(), pos, domain, safe);
		return true;
	}

	/**
	 * Repairs the domain side of a binding from the safe's own tags. If the tagged knight still
	 * has a domain, and the safe has no owner or is owned by that knight, the domain's coordinates
	 * are pointed at this pos when they differ, and then the safe is re-synced.
	 */
	public static void reconcileTreasuryBinding(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.m_284548_();
		if (level != player.m_20194_().m_129783_()
				|| level.m_8055_(pos).m_60734_() != ReignModModBlocks.SAFE.get()) {
			return;
		}
		BlockEntity blockEntity = level.m_7702_(pos);
		if (!(blockEntity instanceof SafeBlockEntity safe)
				|| !safe.getPersistentData().m_128471_("domain_treasury")) {
			return;
		}

		String knightUUID = safe.getPersistentData().m_128461_("domain_treasury_knight");
		if (knightUUID.isBlank()) {
			return;
		}
		Domain domain = HouseManager.getDomainByKnightUUID(knightUUID);
		if (domain == null || domain.isNull() || !Objects.equals(domain.getKnightUUID(), knightUUID)) {
			return;
		}
		String safeOwner = safe.getPersistentData().m_128461_("owner");
		if (!safeOwner.isBlank() && !safeOwner.equals(knightUUID)) {
			return;
		}

		int[] coordinates = domain.getDomainTreasuryCoordinates();
		if (!domain.hasDomainTreasury()
				|| coordinates[0] != pos.m_123341_()
				|| coordinates[1] != pos.m_123342_()
				|| coordinates[2] != pos.m_123343_()) {
			domain.setDomainTreasuryCoordinates(new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
		}
		syncSafe(level, pos, domain, safe);
	}

	/**
	 * Allows opening only for treasury-tagged safes with a knight tag; the final decision is left
	 * to HouseRoleService for the domain that knight leads.
	 */
	public static boolean canOpenTreasurySafe(ServerPlayer player, BlockPos pos) {
		if (player == null || player.m_284548_() != player.m_20194_().m_129783_()) {
			return false;
		}
		BlockEntity blockEntity = player.m_284548_().m_7702_(pos);
		if (!(blockEntity instanceof SafeBlockEntity safe) || !safe.getPersistentData().m_128471_("domain_treasury")) {
			return false;
		}
		String knightUUID = safe.getPersistentData().m_128461_("domain_treasury_knight");
		if (knightUUID.isBlank()) {
			return false;
		}
		Domain domain = HouseManager.getDomainByKnightUUID(knightUUID);
		return HouseRoleService.canManageDomainTreasury(player.m_20149_(), domain);
	}

	public static void refreshConfiguredSafe(ServerLevel level, Domain domain) {
		syncConfiguredSafe(level, domain);
	}

	/**
	 * Marks the saved data dirty whenever at least one domain exists, whether or not any value
	 * changed.
	 */
	public static void tickAllDomains() {
		ServerLevel level = HouseSavedData.getServerInstance();
		boolean changed = false;
		for (House house : HouseManager.getHouses()) {
			for (Domain domain : house.getDomains().values()) {
				tickDomain(level, domain);
				changed = true;
			}
		}
		if (changed) {
			HouseSavedData.getInstance().m_77762_();
		}
	}

	/**
	 * With consumption disabled, protection just moves toward the target and nothing is charged.
	 * Otherwise a failed charge above LOW drops the domain to LOW permanently, retries, and
	 * notifies the knight even if the retry succeeds. Example: HIGH fails and LOW pays, so
	 * protection moves toward LOW's target.
	 */
	private static void tickDomain(ServerLevel level, Domain domain) {
		Domain.ExpenseLevel selected = domain.getExpenseLevel();
		if (ConfigLoader.isDomainTreasuryConsumptionDisabled()) {
			moveProtectionTowards(domain, selected.getProtectionTarget());
			syncConfiguredSafe(level, domain);
			return;
		}

		PaymentResult payment = tryCharge(level, domain, selected);
		if (!payment.paid() && selected != Domain.ExpenseLevel.LOW) {
			domain.setExpenseLevel(Domain.ExpenseLevel.LOW);
			selected = Domain.ExpenseLevel.LOW;
			payment = tryCharge(level, domain, selected);
			notifyAutomaticReduction(level, domain);
		}

		if (payment.paid()) {
			moveProtectionTowards(domain, selected.getProtectionTarget());
		} else {
			// When even the fallback charge fails, protection drops by 0.05 with no lower clamp
			// here, and the knight and elder see the amount that was attempted.
			domain.setProtectionCoefficient(domain.getProtectionCoefficient() - HOURLY_STEP);
			notifyInsufficientFunds(level, domain, payment.charged());
		}
		syncConfiguredSafe(level, domain);
	}

	/**
	 * Free upkeep is checked before the safe is looked up, so free domains pay 0 even without a
	 * valid safe. A missing safe reports the full cost as unpaid.
	 */
	private static PaymentResult tryCharge(ServerLevel level, Domain domain, Domain.ExpenseLevel expenseLevel) {
		long wholeCoins = getHourlyCost(domain, expenseLevel);
		if (isWonGoldenAgeActive() || ReligionLeadershipService.isOrderDomainUpkeepFree(domain)) {
			domain.setExpenseRemainder(0.0D);
			return new PaymentResult(true, 0L);
		}
		SafeBlockEntity safe = findValidSafe(level, domain);
		if (safe == null) {
			return new PaymentResult(false, wholeCoins);
		}
		if (wholeCoins == 0L || payFromSafe(domain, safe, wholeCoins)) {
			domain.setExpenseRemainder(0.0D);
			return new PaymentResult(true, wholeCoins);
		}
		return new PaymentResult(false, wholeCoins);
	}

	/**
	 * First checks that credit plus coins plus wallets cover the cost. Credit is spent first, then
	 * coins from the lowest value up, then wallets. Example: cost 20, credit 3, and 2 silver only:
	 * remaining is 17, both silver are taken (32), 15 becomes change, and returnChangeToSafe
	 * places 15 copper.
	 */
	private static boolean payFromSafe(Domain domain, SafeBlockEntity safe, long cost) {
		long available = domain.getTreasuryCredit() + getPhysicalBalance(safe);
		if (available < cost) {
			return false;
		}

		long credit = domain.getTreasuryCredit();
		long fromCredit = Math.min(credit, cost);
		credit -= fromCredit;
		long remaining = cost - fromCredit;
		for (int value : new int[]{1, 16, 256, 4096}) {
			for (int slot = 0; slot < SAFE_TREASURY_SLOTS && remaining > 0; slot++) {
				ItemStack stack = safe.m_8020_(slot);
				if (coinValue(stack.m_41720_()) != value) {
					continue;
				}
				// Uses ceiling division, so a whole coin is taken even when only part of its value
				// is owed; the overpayment becomes change.
				int removeCount = (int) Math.min(stack.m_41613_(), (remaining + value - 1L) / value);
				if (removeCount > 0) {
					safe.m_7407_(slot, removeCount);
					long removedValue = (long) removeCount * value;
					if (removedValue >= remaining) {
						credit += removedValue - remaining;
						remaining = 0;
					} else {
						remaining -= removedValue;
					}
				}
			}
		}
		for (int slot = 0; slot < SAFE_TREASURY_SLOTS && remaining > 0; slot++) {
			ItemStack stack = safe.m_8020_(slot);
			if (isWallet(stack)) {
				long withdrawn = withdrawFromWallet(stack, remaining);
				remaining -= withdrawn;
			}
		}
		if (remaining != 0) {
			return false;
		}
		// Only change that could not be placed back into the nine slots remains stored as treasury
		// credit.
		domain.setTreasuryCredit(returnChangeToSafe(safe, credit));
		safe.m_6596_();
		return true;
	}

	/**
	 * Returns change greedily from the largest coin down and gives back the value it could not
	 * place. Example: 300 gives 1 gold, leaving 44; then 2 silver, leaving 12; then 12 copper,
	 * leaving 0.
	 */
	private static long returnChangeToSafe(SafeBlockEntity safe, long change) {
		long remaining = change;
		for (Coin coin : new Coin[]{new Coin((Item) ReignModModItems.PLATINUM_COIN.get(), 4096),
				new Coin((Item) ReignModModItems.GOLD_COIN.get(), 256),
				new Coin((Item) ReignModModItems.SILVER_COIN.get(), 16),
				new Coin((Item) ReignModModItems.COPPER_COIN.get(), 1)}) {
			remaining = insertCoinChange(safe, coin.item(), coin.value(), remaining);
			if (remaining <= 0L) {
				return 0L;
			}
		}
		return remaining;
	}

	/**
	 * Fills empty slots with up to 64 coins and tops up matching stacks in slot order. The return
	 * value is the change minus what was inserted, including the remainder below value. Example:
	 * change 44 at value 16 with room for only one silver gives 44 - 16 = 28.
	 */
	private static long insertCoinChange(SafeBlockEntity safe, Item item, int value, long change) {
		if (change < value) {
			return change;
		}
		long coinsToInsert = change / value;
		for (int slot = 0; slot < SAFE_TREASURY_SLOTS && coinsToInsert > 0; slot++) {
			ItemStack stack = safe.m_8020_(slot);
			if (stack.m_41619_()) {
				int amount = (int) Math.min(64L, coinsToInsert);
				safe.m_6836_(slot, new ItemStack(item, amount));
				coinsToInsert -= amount;
			} else if (stack.m_41720_() == item && stack.m_41613_() < stack.m_41741_()) {
				int amount = (int) Math.min(stack.m_41741_() - stack.m_41613_(), coinsToInsert);
				stack.m_41769_(amount);
				coinsToInsert -= amount;
			}
		}
		return change - ((change / value - coinsToInsert) * value);
	}

	public static long getTreasuryBalance(Domain domain, SafeBlockEntity safe) {
		return domain.getTreasuryCredit() + getPhysicalBalance(safe);
	}

	/**
	 * Returns -1 when the domain has no valid safe, keeping that case apart from a real zero
	 * balance.
	 */
	public static long getConfiguredTreasuryBalance(ServerLevel level, Domain domain) {
		SafeBlockEntity safe = findValidSafe(level, domain);
		return safe == null ? -1L : getTreasuryBalance(domain, safe);
	}

	/**
	 * Non-coin, non-wallet items add 0, so any other items in the slots do not affect the balance.
	 */
	private static long getPhysicalBalance(SafeBlockEntity safe) {
		long total = 0;
		for (int slot = 0; slot < SAFE_TREASURY_SLOTS; slot++) {
			ItemStack stack = safe.m_8020_(slot);
			total += (long) coinValue(stack.m_41720_()) * stack.m_41613_();
			total += walletBalance(stack);
		}
		return total;
	}

	private static boolean isWallet(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_() == ReignModModItems.WALLET.get();
	}

	/**
	 * Floors the stored double "amount" and clamps negatives to 0; a wallet without a tag holds 0.
	 */
	private static long walletBalance(ItemStack stack) {
		if (!isWallet(stack) || stack.m_41783_() == null) {
			return 0L;
		}
		return Math.max(0L, (long) Math.floor(stack.m_41783_().m_128459_("amount")));
	}

	/**
	 * Writes the reduced amount back into the wallet's tag only when something was taken.
	 */
	private static long withdrawFromWallet(ItemStack stack, long cost) {
		long available = walletBalance(stack);
		long withdrawn = Math.min(available, cost);
		if (withdrawn > 0) {
			stack.m_41784_().m_128347_("amount", available - withdrawn);
		}
		return withdrawn;
	}

	/**
	 * Each coin is worth 16 of the next lower one; every other item is worth 0.
	 */
	private static int coinValue(Item item) {
		if (item == ReignModModItems.COPPER_COIN.get()) {
			return 1;
		}
		if (item == ReignModModItems.SILVER_COIN.get()) {
			return 16;
		}
		if (item == ReignModModItems.GOLD_COIN.get()) {
			return 256;
		}
		if (item == ReignModModItems.PLATINUM_COIN.get()) {
			return 4096;
		}
		return 0;
	}

	/**
	 * Asceticism fixes the cost at 1. Otherwise the cost starts from the player count (at least
	 * 1), and WAR and JUNIOR are mutually exclusive. Example: 4 players, WAR with knight not lord
	 * gives 6; careful hand gives 3; order gives 4.5, which ceils to 5.
	 */
	private static int getMediumHourlyCost(Domain domain) {
		if (DomainReligionService.isReligionActive(domain, Domain.Religion.ASCETICISM)) {
			return 1;
		}
		double cost = Math.max(1, domain.getPlayers().size());
		House house = HouseManager.getHouseByLordUUID(domain.getLordUUID());
		if (house != null && !house.isNull()) {
			if (house.getTradition() == House.Tradition.WAR && !domain.getKnightUUID().equals(domain.getLordUUID())) {
				cost *= 1.5D;
			} else if (house.getTradition() == House.Tradition.JUNIOR) {
				cost *= 0.5D;
			}
			if (HouseDoctrineService.isDoctrineActive(house, House.Doctrine.CAREFUL_HAND)) {
				cost *= 0.5D;
			}
		}
		if (DomainReligionService.isReligionActive(domain, Domain.Religion.ORDER)) {
			cost *= 1.5D;
		} else if (DomainReligionService.isReligionActive(domain, Domain.Religion.ABUNDANCE)) {
			cost *= 0.67D;
		}
		return Math.max(1, (int) Math.ceil(cost));
	}

	/**
	 * Scales the medium cost by the level's multiplier, rounds up and never goes below 1; with
	 * medium 3 and a multiplier of 0.5 this would give ceil(1.5) = 2.
	 */
	private static long getHourlyCost(Domain domain, Domain.ExpenseLevel expenseLevel) {
		return Math.max(1L, (long) Math.ceil(getMediumHourlyCost(domain) * expenseLevel.getCostMultiplier()));
	}

	private static boolean isWonGoldenAgeActive() {
		WorldEventData data = WorldEventManager.getData();
		// True only while GOLDEN_AGE is the active event and its outcome equals 1.
		return data != null && data.getActiveEvent() == WorldEvents.GOLDEN_AGE && data.getOutcome() == 1;
	}

	/**
	 * The empty string means protection is not free; syncSafe turns that into the
	 * "free_domain_protection" flag.
	 */
	private static String getFreeProtectionReason(Domain domain) {
		if (ConfigLoader.isDomainTreasuryConsumptionDisabled()) {
			return "config";
		}
		if (isWonGoldenAgeActive()) {
			return "golden_age";
		}
		if (ReligionLeadershipService.isOrderDomainUpkeepFree(domain)) {
			return "first_ray";
		}
		return "";
	}

	/**
	 * Moves at most 0.05 per call and clamps at the target, so 0.98 toward 1.0 ends at exactly 1.0
	 * rather than overshooting.
	 */
	private static void moveProtectionTowards(Domain domain, double target) {
		double current = domain.getProtectionCoefficient();
		if (current < target) {
			domain.setProtectionCoefficient(Math.min(target, current + HOURLY_STEP));
		} else if (current > target) {
			domain.setProtectionCoefficient(Math.max(target, current - HOURLY_STEP));
		}
	}

	/**
	 * Accepts a safe already tagged for the knight. An untagged safe at the coordinates that the
	 * knight owns is adopted: its tags are written and a block update is sent. Any other block or
	 * owner returns null.
	 */
	private static SafeBlockEntity findValidSafe(ServerLevel level, Domain domain) {
		if (!domain.hasDomainTreasury()) {
			return null;
		}
		int[] coordinates = domain.getDomainTreasuryCoordinates();
		BlockPos pos = new BlockPos(coordinates[0], coordinates[1], coordinates[2]);
		// Requests the chunk holding pos before the block state is read.
		level.m_46745_(pos);
		if (level.m_8055_(pos).m_60734_() != ReignModModBlocks.SAFE.get()) {
			return null;
		}
		BlockEntity blockEntity = level.m_7702_(pos);
		if (!(blockEntity instanceof SafeBlockEntity safe)) {
			return null;
		}
		if (safe.getPersistentData().m_128471_("domain_treasury")
				&& domain.getKnightUUID().equals(safe.getPersistentData().m_128461_("domain_treasury_knight"))) {
			return safe;
		}
		String safeOwner = safe.getPersistentData().m_128461_("owner");
		if (safeOwner.isBlank() || !safeOwner.equals(domain.getKnightUUID())) {
			return null;
		}
		safe.getPersistentData().m_128379_("domain_treasury", true);
		safe.getPersistentData().m_128359_("domain_treasury_knight", domain.getKnightUUID());
		safe.m_6596_();
		level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
		return safe;
	}

	private static void syncConfiguredSafe(ServerLevel level, Domain domain) {
		SafeBlockEntity safe = findValidSafe(level, domain);
		if (safe == null) {
			return;
		}
		int[] coordinates = domain.getDomainTreasuryCoordinates();
		syncSafe(level, new BlockPos(coordinates[0], coordinates[1], coordinates[2]), domain, safe);
	}

	/**
	 * Copies expense level, elder, protection, medium cost and total balance into the safe's data,
	 * then sends a block update so viewers of the safe see current values.
	 */
	private static void syncSafe(ServerLevel level, BlockPos pos, Domain domain, SafeBlockEntity safe) {
		safe.getPersistentData().m_128359_("expense_level", domain.getExpenseLevel().name());
		safe.getPersistentData().m_128359_("domain_treasury_elder", domain.getElderUUID());
		safe.getPersistentData().m_128347_("protection_coefficient", domain.getProtectionCoefficient());
		safe.getPersistentData().m_128347_("cost_coefficient", getMediumHourlyCost(domain));
		String freeProtectionReason = getFreeProtectionReason(domain);
		safe.getPersistentData().m_128379_("free_domain_protection", !freeProtectionReason.isEmpty());
		safe.getPersistentData().m_128359_("free_domain_protection_reason", freeProtectionReason);
		safe.getPersistentData().m_128356_("treasury_balance", getTreasuryBalance(domain, safe));
		safe.m_6596_();
		level.m_7260_(pos, level.m_8055_(pos), level.m_8055_(pos), 3);
	}

	/**
	 * Strips every treasury key only when the old safe is still tagged for this knight; its
	 * "owner" tag is left untouched.
	 */
	private static void clearOldSafeTag(ServerLevel level, Domain domain) {
		if (!domain.hasDomainTreasury()) {
			return;
		}
		int[] coordinates = domain.getDomainTreasuryCoordinates();
		BlockPos oldPos = new BlockPos(coordinates[0], coordinates[1], coordinates[2]);
		BlockEntity oldBlockEntity = level.m_7702_(oldPos);
		if (oldBlockEntity instanceof SafeBlockEntity oldSafe
				&& domain.getKnightUUID().equals(oldSafe.getPersistentData().m_128461_("domain_treasury_knight"))) {
			oldSafe.getPersistentData().m_128473_("domain_treasury");
			oldSafe.getPersistentData().m_128473_("domain_treasury_knight");
			oldSafe.getPersistentData().m_128473_("domain_treasury_elder");
			oldSafe.getPersistentData().m_128473_("expense_level");
			oldSafe.getPersistentData().m_128473_("protection_coefficient");
			oldSafe.getPersistentData().m_128473_("cost_coefficient");
			oldSafe.getPersistentData().m_128473_("free_domain_protection");
			oldSafe.getPersistentData().m_128473_("free_domain_protection_reason");
			oldSafe.getPersistentData().m_128473_("treasury_balance");
			oldSafe.m_6596_();
			level.m_7260_(oldPos, level.m_8055_(oldPos), level.m_8055_(oldPos), 3);
		}
	}

	private static void notifyAutomaticReduction(ServerLevel level, Domain domain) {
		// Only an online knight is told; UUID.fromString throws if the stored knight id is not a
		// valid UUID.
		ServerPlayer owner = level.m_7654_().m_6846_().m_11259_(UUID.fromString(domain.getKnightUUID()));
		if (owner != null) {
			owner.m_213846_(Component.m_237115_("translation.key.domain_treasury.expenses_reduced").m_130940_(ChatFormatting.RED));
		}
	}

	private static void notifyInsufficientFunds(ServerLevel level, Domain domain, long requiredCost) {
		// The ordered set sends a single message when the knight and elder are the same player;
		// null or blank ids are skipped.
		LinkedHashSet<String> recipients = new LinkedHashSet<>();
		recipients.add(domain.getKnightUUID());
		recipients.add(domain.getElderUUID());
		for (String playerId : recipients) {
			if (playerId != null && !playerId.isBlank()) {
				ServerPlayer player = level.m_7654_().m_6846_().m_11259_(UUID.fromString(playerId));
				if (player != null) {
					player.m_213846_(Component.m_237110_("translation.key.domain_treasury.insufficient_funds", requiredCost).m_130940_(ChatFormatting.RED));
				}
			}
		}
	}

	/**
	 * charged is the cost that was attempted, so unpaid results carry the full amount and free
	 * upkeep carries 0.
	 */
	private record PaymentResult(boolean paid, long charged) {
	}

	/**
	 * Pairs a coin item with its value so returnChangeToSafe can walk denominations from largest
	 * to smallest.
	 */
	private record Coin(Item item, int value) {
	}
}
