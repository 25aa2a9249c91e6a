// Stand-in for Minecraft: a stack of items with count, damage and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack extends CapabilityProvider<ItemStack> {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		super(ItemStack.class);
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() { // getItem
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_41619_() { // isEmpty
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public boolean m_150930_(Item i) { // is
		return m_41720_() == i;
	}

	public int m_41613_() { // getCount
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int n) { // setCount
		count = n;
	}

	public void m_41769_(int n) { // grow
		count += n;
	}

	public void m_41774_(int n) { // shrink
		count -= n;
	}

	public int m_41741_() { // getMaxStackSize
		return m_41720_().m_41459_();
	}

	public boolean m_41753_() { // isStackable
		return m_41741_() > 1 && !m_41763_();
	}

	public ItemStack m_41777_() { // copy
		if (m_41619_())
			return f_41583_;
		ItemStack s = new ItemStack(item, count);
		if (tag != null)
			s.tag = tag.m_6426_();
		return s;
	}

	public ItemStack m_41620_(int n) { // split
		int k = Math.min(n, count);
		ItemStack s = m_41777_();
		s.m_41764_(k);
		m_41774_(k);
		return s;
	}

	public CompoundTag m_41783_() { // getTag
		return tag;
	}

	public void m_41751_(CompoundTag t) { // setTag
		tag = t;
	}

	public CompoundTag m_41784_() { // getOrCreateTag
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public boolean m_41763_() { // isDamageableItem
		return !m_41619_() && item.m_41462_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
	}

	public int m_41773_() { // getDamageValue
		return tag == null ? 0 : Math.max(0, tag.m_128451_("Damage"));
	}

	public void m_41721_(int d) { // setDamageValue
		m_41784_().m_128405_("Damage", Math.max(0, d));
	}

	public boolean m_41768_() { // isDamaged
		return m_41763_() && m_41773_() > 0;
	}

	/** Wears the stack by the amount; true when that breaks it. */
	public boolean m_220157_(int amount, net.minecraft.util.RandomSource random, net.minecraft.server.level.ServerPlayer player) { // hurt
		// The random and player are ignored, so Unbreaking never spares wear, and a zero or
		// negative amount does nothing, where Minecraft lets a negative amount lower the damage.
		if (!m_41763_() || amount <= 0)
			return false;
		int d = m_41773_() + amount;
		m_41721_(d);
		return d >= m_41776_();
	}

	public int m_41776_() { // getMaxDamage
		return m_41720_().m_41462_();
	}

	public int m_41779_() { // getUseDuration
		return m_41720_().m_8105_(this);
	}

	public String m_41778_() { // getDescriptionId
		return m_41720_().m_5671_(this);
	}

	public Component m_41786_() { // getHoverName
		CompoundTag d = tag == null ? null : tag.m_128469_("display");
		if (d != null && d.m_128441_("Name"))
			return Component.m_237113_(d.m_128461_("Name"));
		return Component.m_237115_(m_41778_());
	}

	public static boolean m_41728_(ItemStack a, ItemStack b) { // tagMatches
		// An empty tag counts as none and capabilities are not compared; Minecraft tells an empty
		// tag from a missing one and, under Forge, compares capabilities too.
		return java.util.Objects.equals(a.tag == null || a.tag.m_128456_() ? null : a.tag, b.tag == null || b.tag.m_128456_() ? null : b.tag);
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
		return a.m_41720_() == b.m_41720_() && m_41728_(a, b);
	}

	public CompoundTag m_41739_(CompoundTag t) { // save
		t.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		t.m_128344_("Count", (byte) m_41613_());
		// Forge's ItemStack also writes its capabilities under ForgeCaps; this stub saves none.
		if (tag != null)
			t.m_128365_("tag", tag.m_6426_());
		return t;
	}

	public static ItemStack m_41712_(CompoundTag t) { // of
		Item i = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(t.m_128461_("id")));
		if (i == null)
			return f_41583_;
		ItemStack s = new ItemStack(i, t.m_128445_("Count"));
		if (t.m_128441_("tag"))
			s.tag = t.m_128469_("tag");
		return s;
	}

	public boolean m_41793_() { // isEnchanted
		return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty();
	}

	public Rarity m_41791_() { // getRarity
		return m_41720_().m_41460_(this);
	}

	public boolean m_204117_(net.minecraft.tags.TagKey<Item> t) { // is
		return !m_41619_() && t.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
	}

	public float m_41691_(net.minecraft.world.level.block.state.BlockState state) { // getDestroySpeed
		return m_41720_().m_8102_(this, state);
	}

	public boolean m_41735_(net.minecraft.world.level.block.state.BlockState state) { // isCorrectToolForDrops
		return m_41720_().m_8096_(state);
	}

	public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext ctx) { // useOn
		return m_41720_().m_6225_(ctx);
	}

	public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { // use
		return m_41720_().m_7203_(level, player, hand);
	}

	public ItemStack m_41671_(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) { // finishUsingItem
		return m_41720_().m_5922_(this, level, entity);
	}

	public void m_41678_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, int amount) { // onCraftedBy
		// The amount is ignored; Minecraft also adds it to the player's crafted-item statistic.
		m_41720_().m_7836_(this, level, player);
	}

	public java.util.List<Component> m_41651_(net.minecraft.world.entity.player.Player player, TooltipFlag flag) { // getTooltipLines
		java.util.List<Component> lines = new java.util.ArrayList<>();
		lines.add(Component.m_237119_().m_7220_(m_41786_()).m_130940_(m_41791_().f_43022_));
		// Minecraft also lists enchantments, attribute modifiers and, for advanced tooltips,
		// durability and the item id; here only the name and the item's own lines appear.
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag));
		return lines;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}

	public void m_41663_(net.minecraft.world.item.enchantment.Enchantment enchantment, int level) { // enchant
		CompoundTag e = new CompoundTag();
		e.m_128359_("id", String.valueOf(net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
		e.m_128405_("lvl", level);
		CompoundTag t = m_41784_();
		net.minecraft.nbt.ListTag list = t.m_128437_("Enchantments", 10);
		list.add(e);
		t.m_128365_("Enchantments", list);
	}

	/** Armour worn in its own slot gives its armour and toughness; other modifiers are not rebuilt. */
	public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_41638_(net.minecraft.world.entity.EquipmentSlot slot) { // getAttributeModifiers
		com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> modifiers = com.google.common.collect.ArrayListMultimap.create();
		if (m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
			modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22284_, new net.minecraft.world.entity.ai.attributes.AttributeModifier("Armor modifier", armor.m_40404_(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
			if (armor.m_40405_() > 0)
				modifiers.put(net.minecraft.world.entity.ai.attributes.Attributes.f_22285_, new net.minecraft.world.entity.ai.attributes.AttributeModifier("Armor toughness", armor.m_40405_(), net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
		}
		return modifiers;
	}

	public <T extends net.minecraft.world.entity.LivingEntity> void m_41622_(int amount, T entity, java.util.function.Consumer<T> onBroken) { // hurtAndBreak: wears the stack, unless in creative; a worn-out stack breaks
		if (entity.m_9236_().m_5776_() || entity instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_)
			return;
		if (m_220157_(amount, entity.m_9236_().f_46441_, entity instanceof net.minecraft.server.level.ServerPlayer sp ? sp : null)) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}
}
