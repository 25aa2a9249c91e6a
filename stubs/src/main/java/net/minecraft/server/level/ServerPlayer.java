// Stand-in for Minecraft: a player on the server; what it is sent is printed.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements net.minecraft.commands.CommandSource {
	public final MinecraftServer f_8924_; // server
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(); // gameMode
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this); // connection

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	@Override
	public void m_6915_() { // closeContainer: the client's screen closes too
		net.minecraft.server.Main.onClientOf(this, () -> net.minecraft.client.Minecraft.m_91087_().f_91074_.closedByServer());
		m_9230_();
	}

	public void m_9230_() { // doCloseContainer
		f_36096_.m_6877_(this);
		super.m_6915_();
	}

	public ServerLevel m_284548_() { // serverLevel
		return (ServerLevel) level;
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	public String name() {
		return m_36316_().getName();
	}

	@Override
	public void m_213846_(Component message) {
		net.minecraft.server.Main.print(name() + ": " + message.getString());
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		net.minecraft.server.Main.print(name() + (actionBar ? " [actionbar]: " : ": ") + message.getString());
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	/**
	 * Sends the client nothing; Minecraft also tells the client of the new mode and syncs the
	 * changed abilities.
	 */
	public boolean m_143403_(GameType g) { // setGameMode
		if (f_8941_.m_9290_() == g)
			return false;
		net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangeGameModeEvent ev = new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangeGameModeEvent(this, f_8941_.m_9290_(), g);
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(ev))
			return false;
		f_8941_.set(g);
		m_150110_().f_35937_ = g == GameType.CREATIVE;
		m_150110_().f_35936_ = g == GameType.CREATIVE || g == GameType.SPECTATOR;
		return true;
	}

	public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) { // teleportTo
		if (target != level) {
			ResourceKeyHolder from = new ResourceKeyHolder(level.m_46472_());
			m_284548_().removePlayer(this);
			target.addPlayer(this);
			m_7678_(x, y, z, yRot, xRot);
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, from.key, target.m_46472_()));
		} else
			m_7678_(x, y, z, yRot, xRot);
	}

	private record ResourceKeyHolder(net.minecraft.resources.ResourceKey<Level> key) {
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	public net.minecraft.commands.CommandSourceStack m_20203_() { // createCommandSourceStack
		return new net.minecraft.commands.CommandSourceStack(this, m_20182_(), new net.minecraft.world.phys.Vec2(m_146909_(), m_146908_()), m_284548_(), permissionLevel(), name(), m_5446_(), f_8924_, this);
	}

	/** Copies what survives a respawn from the old player, then fires PlayerEvent.Clone. */
	public void restoreFrom(ServerPlayer old, boolean keepEverything) {
		if (keepEverything) {
			CompoundTag t = old.m_20240_(new CompoundTag());
			m_20258_(t);
		} else {
			f_8941_.set(old.f_8941_.m_9290_());
			m_150110_().f_35937_ = old.m_150110_().f_35937_;
		}
		if (old.getPersistentData().m_128441_(PERSISTED_NBT_TAG))
			getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.getPersistentData().m_128423_(PERSISTED_NBT_TAG).m_6426_());
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(this, old, !keepEverything));
	}

	public int permissionLevel() {
		return f_8924_.getOpLevel(m_36316_());
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
		tag.m_128405_("playerGameType", f_8941_.m_9290_().ordinal());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		f_8941_.set(GameType.values()[tag.m_128451_("playerGameType")]);
		m_150110_().f_35937_ = m_7500_();
	}

	public ResourceLocation savedDimension(CompoundTag tag) {
		return ResourceLocation.m_135820_(tag.m_128461_("Dimension"));
	}

	public net.minecraft.server.PlayerAdvancements m_8960_() { // getAdvancements
		return f_8924_.playerAdvancements(this);
	}

	@Override
	public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) { // openMenu: as Forge's openScreen, with no extra data
		net.minecraftforge.network.NetworkHooks.openScreen(this, provider, net.minecraft.core.BlockPos.f_121853_);
		if (f_36096_ == f_36095_ && f_8941_.m_9290_() == net.minecraft.world.level.GameType.SPECTATOR) // no menu was made
			m_5661_(net.minecraft.network.chat.Component.m_237115_("container.spectatorCantOpen"), true);
		return f_36096_ == f_36095_ ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(f_36096_.f_38840_);
	}
}
