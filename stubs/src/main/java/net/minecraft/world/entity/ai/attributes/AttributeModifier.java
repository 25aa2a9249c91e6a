// Stand-in for Minecraft: a change to an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	public enum Operation {
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
	}

	private final UUID id;
	private final String name;
	private final double amount;
	private final Operation operation;

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public AttributeModifier(UUID id, java.util.function.Supplier<String> name, double amount, Operation operation) {
		// Calls the name supplier at once in this stub; Minecraft calls it only when the name is
		// read.
		this(id, name.get(), amount, operation);
	}

	public AttributeModifier(String name, double amount, Operation operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	public UUID m_22209_() { // getId
		return id;
	}

	public double m_22218_() { // getAmount
		return amount;
	}

	public Operation m_22217_() { // getOperation
		return operation;
	}
}
