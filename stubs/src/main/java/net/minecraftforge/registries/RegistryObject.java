// Stand-in for Forge: a handle filled when its DeferredRegister runs.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private Object value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	/**
	 * Stores any object it is given, while Forge looks the value up by id.
	 */
	void bind(Object value) {
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
	}

	public ResourceLocation getId() {
		return id;
	}

	public boolean isPresent() {
		return value != null;
	}
}
