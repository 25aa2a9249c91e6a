// Stand-in for Minecraft: a reference to a registered value.
package net.minecraft.core;

public interface Holder<T> {
	T m_203334_(); // value

	static <T> Holder<T> m_205709_(T value) { // direct
		return () -> value;
	}

	class Reference<T> implements Holder<T> {
		private final T value;

		public Reference(T value) {
			this.value = value;
		}

		@Override
		public T m_203334_() {
			return value;
		}
	}
}
