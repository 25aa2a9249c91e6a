// Stand-in for Minecraft: a piece of armour, worn in its slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	protected final ArmorItem.Type f_265916_; // type
	protected final ArmorMaterial f_40401_; // material

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties p) {
		super(p.m_41499_(material.m_266425_(type)));
		this.f_40401_ = material;
		this.f_265916_ = type;
	}

	public EquipmentSlot m_40402_() { // getEquipmentSlot
		return f_265916_.m_266308_();
	}

	public int m_40404_() { // getDefense
		return f_40401_.m_7366_(f_265916_);
	}

	public float m_40405_() { // getToughness
		return f_40401_.m_6651_();
	}

	/**
	 * Declared boots first, unlike the game's enum, which starts with the helmet; ArmorMaterials
	 * indexes its arrays by this order.
	 */
	public enum Type {
		BOOTS(EquipmentSlot.FEET), LEGGINGS(EquipmentSlot.LEGS), CHESTPLATE(EquipmentSlot.CHEST), HELMET(EquipmentSlot.HEAD);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot m_266308_() { // getSlot
			return slot;
		}
	}
}
