// Stand-in for Forge: an optional capability value.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
	private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;
	private boolean valid = true;

	private LazyOptional(Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier::get);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	private T getValue() {
		if (!valid || supplier == null)
			return null;
		// A null from the supplier counts as absent here and is asked for again on the next call,
		// where Forge throws IllegalStateException.
		if (value == null)
			value = supplier.get();
		return value;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	public boolean isPresent() {
		return getValue() != null;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T v = getValue();
		if (v != null)
			consumer.accept(v);
	}

	public T orElse(T other) {
		T v = getValue();
		return v != null ? v : other;
	}

	public T orElseGet(Supplier<? extends T> other) {
		T v = getValue();
		return v != null ? v : other.get();
	}

	public <X extends Throwable> T orElseThrow(Supplier<? extends X> ex) throws X {
		T v = getValue();
		if (v == null)
			throw ex.get();
		return v;
	}

	public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
		T v = getValue();
		return v == null ? empty() : LazyOptional.of(() -> mapper.apply(v));
	}

	public Optional<T> resolve() {
		return Optional.ofNullable(getValue());
	}

	/**
	 * Only clears the flag, while Forge also notifies listeners added with addListener, which this
	 * stub has none of.
	 */
	public void invalidate() {
		valid = false;
	}
}
