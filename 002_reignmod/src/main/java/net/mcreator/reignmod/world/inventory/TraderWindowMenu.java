/*
 * Builds a two-slot menu over a private SimpleContainer and reads a block position from extraData
 * when one is given. Slot 0 sits at screen x 43 and has no override. Slot 1 sits at x 115, and its
 * m_5857_ override returns false for every stack. m_7648_ returns one constant for every index. On
 * m_6877_ the stacks still in the container are handed to the player's m_150109_().
 */
package net.mcreator.reignmod.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.reignmod.init.ReignModModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The trader's (hoarder's) window: the stack to sell in slot 0, the copper coins it fetches in slot 1
 * (HoarderSellProcedure). What is left in them goes back to the player on closing.
 */
public class TraderWindowMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	/**
	 * Stay 0 when the menu is opened without extraData.
	 */
	public int x, y, z;
	private final Container internal = new SimpleContainer(2);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public TraderWindowMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ReignModModMenus.TRADER_WINDOW.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// The Slot objects are kept in customSlots under the same keys as their container indices,
		// 0 and 1.
		this.customSlots.put(0, this.m_38897_(new Slot(internal, 0, 43, 35)));
		this.customSlots.put(1, this.m_38897_(new Slot(internal, 1, 115, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		}));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6877_(Player playerIn) {
		// super runs first. The hand-over is then skipped when world.m_5776_() is true, so the
		// loop runs on one side only. Its bound is the container's own count, 2 here, rather than
		// a literal.
		super.m_6877_(playerIn);
		if (!world.m_5776_())
			for (int i = 0; i < internal.m_6643_(); i++)
				playerIn.m_150109_().m_150079_(internal.m_8016_(i));
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
