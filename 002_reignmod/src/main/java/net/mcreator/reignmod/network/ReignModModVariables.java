/*
 * Keeps the mod's two stores of shared state and copies them to clients. MapVariables is one
 * world-wide record saved with the level data and fetched through get. PlayerVariables is a
 * per-player record attached as a capability by PlayerVariablesProvider and saved with the player.
 * Changes reach clients only through the two sync messages: SavedDataSyncMessage goes to everyone
 * from syncData or to one player at login, and PlayerVariablesSyncMessage goes out on login,
 * respawn and dimension change or from syncPlayerVariables. On the client, received data replaces
 * clientSide or overwrites the local player's capability.
 */
package net.mcreator.reignmod.network;

import java.util.function.Supplier;

import net.mcreator.reignmod.ReignModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReignModModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages go through the same registration path as the button messages, at
		// common setup.
		ReignModMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		ReignModMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * The plain EventBusSubscriber, unlike the outer class's MOD-bus annotation, makes these
	 * handlers listen for player events on the default Forge bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when m_5776_ is false for the player's level; if the player has no such
			// capability, orElse sends a fresh default record instead.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// After a respawn, the values copied in clonePlayer exist only on the server until
			// this sends them to the client.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// A dimension change is one more point where the client's copy is refreshed from the
			// server's current values.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		// Every player variable survives death as well as a return from the End.
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original has been removed from the world, so it is revived before its capability
			// is read.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// The copy goes through writeNBT and readNBT, so only fields named in both carry over;
			// a field left out of either starts from its default on the new player.
			clone.readNBT(original.writeNBT());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// A second login handler: the world record is sent only to the joining player, while
			// later changes reach everyone through syncData.
			if (!event.getEntity().m_9236_().m_5776_() && event.getEntity() instanceof ServerPlayer player)
				ReignModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
		}
	}

	/**
	 * One record for the whole world. Every field is public and changed directly by procedures,
	 * and each starts at 0, false or the empty string until stored data is read over it.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "reign_mod_mapvars";
		public double ERA = 0;
		public double armor_price = 0;
		public double ores_price = 0;
		public double logs_price = 0;
		public double other_price = 0;
		public double private_price = 0;
		public boolean job_block = false;
		public double last_grace_week = 0;
		public double last_grace_day = 0;
		public boolean seek_flag = false;
		public boolean white_free = false;
		public boolean yellow_free = false;
		public boolean lime_free = false;
		public boolean green_free = false;
		public boolean biruz_free = false;
		public boolean blue_free = false;
		public boolean purple_free = false;
		public boolean pink_free = false;
		public boolean red_free = false;
		public boolean orange_free = false;
		public boolean brown_free = false;
		public boolean black_free = false;
		public double crown_id = 0;
		public double CAPITAL_X = 0;
		public double CAPITAL_Y = 0;
		public double CAPITAL_Z = 0;
		public double market_copper_all = 0;
		public double market_copper = 0;
		public double freemen_stipend = 0;
		public double last_lord_crown_year = 0;
		public double last_lord_crown_month = 0;
		public double royal_coffers = 0;
		public String mines = "";

		public static MapVariables load(CompoundTag tag) {
			// Builds a default record and overwrites it with the tag's values;
			// SavedDataSyncMessage uses the same path on the client.
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			// Each key and its type must match the ones m_7176_ writes; a key written under one
			// name and read under another does not bring the saved value back.
			ERA = nbt.m_128459_("ERA");
			armor_price = nbt.m_128459_("armor_price");
			ores_price = nbt.m_128459_("ores_price");
			logs_price = nbt.m_128459_("logs_price");
			other_price = nbt.m_128459_("other_price");
			private_price = nbt.m_128459_("private_price");
			job_block = nbt.m_128471_("job_block");
			last_grace_week = nbt.m_128459_("last_grace_week");
			last_grace_day = nbt.m_128459_("last_grace_day");
			seek_flag = nbt.m_128471_("seek_flag");
			white_free = nbt.m_128471_("white_free");
			yellow_free = nbt.m_128471_("yellow_free");
			lime_free = nbt.m_128471_("lime_free");
			green_free = nbt.m_128471_("green_free");
			biruz_free = nbt.m_128471_("biruz_free");
			blue_free = nbt.m_128471_("blue_free");
			purple_free = nbt.m_128471_("purple_free");
			pink_free = nbt.m_128471_("pink_free");
			red_free = nbt.m_128471_("red_free");
			orange_free = nbt.m_128471_("orange_free");
			brown_free = nbt.m_128471_("brown_free");
			black_free = nbt.m_128471_("black_free");
			crown_id = nbt.m_128459_("crown_id");
			CAPITAL_X = nbt.m_128459_("CAPITAL_X");
			CAPITAL_Y = nbt.m_128459_("CAPITAL_Y");
			CAPITAL_Z = nbt.m_128459_("CAPITAL_Z");
			market_copper_all = nbt.m_128459_("market_copper_all");
			market_copper = nbt.m_128459_("market_copper");
			freemen_stipend = nbt.m_128459_("freemen_stipend");
			last_lord_crown_year = nbt.m_128459_("last_lord_crown_year");
			last_lord_crown_month = nbt.m_128459_("last_lord_crown_month");
			royal_coffers = nbt.m_128459_("royal_coffers");
			mines = nbt.m_128461_("mines");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) { // save
			// Writes every field under the same keys read uses; the same tag is also the body of
			// SavedDataSyncMessage, so any field added here also reaches clients.
			nbt.m_128347_("ERA", ERA);
			nbt.m_128347_("armor_price", armor_price);
			nbt.m_128347_("ores_price", ores_price);
			nbt.m_128347_("logs_price", logs_price);
			nbt.m_128347_("other_price", other_price);
			nbt.m_128347_("private_price", private_price);
			nbt.m_128379_("job_block", job_block);
			nbt.m_128347_("last_grace_week", last_grace_week);
			nbt.m_128347_("last_grace_day", last_grace_day);
			nbt.m_128379_("seek_flag", seek_flag);
			nbt.m_128379_("white_free", white_free);
			nbt.m_128379_("yellow_free", yellow_free);
			nbt.m_128379_("lime_free", lime_free);
			nbt.m_128379_("green_free", green_free);
			nbt.m_128379_("biruz_free", biruz_free);
			nbt.m_128379_("blue_free", blue_free);
			nbt.m_128379_("purple_free", purple_free);
			nbt.m_128379_("pink_free", pink_free);
			nbt.m_128379_("red_free", red_free);
			nbt.m_128379_("orange_free", orange_free);
			nbt.m_128379_("brown_free", brown_free);
			nbt.m_128379_("black_free", black_free);
			nbt.m_128347_("crown_id", crown_id);
			nbt.m_128347_("CAPITAL_X", CAPITAL_X);
			nbt.m_128347_("CAPITAL_Y", CAPITAL_Y);
			nbt.m_128347_("CAPITAL_Z", CAPITAL_Z);
			nbt.m_128347_("market_copper_all", market_copper_all);
			nbt.m_128347_("market_copper", market_copper);
			nbt.m_128347_("freemen_stipend", freemen_stipend);
			nbt.m_128347_("last_lord_crown_year", last_lord_crown_year);
			nbt.m_128347_("last_lord_crown_month", last_lord_crown_month);
			nbt.m_128347_("royal_coffers", royal_coffers);
			nbt.m_128359_("mines", mines);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// m_77762_ runs for any world passed in, but the broadcast to every connected player
			// follows only for a Level whose m_5776_ is false. A change not followed by syncData
			// stays out of the clients' copies until the next full send.
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				ReignModMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * The client's copy holds defaults until the first SavedDataSyncMessage arrives, and each
		 * later message replaces it whole rather than merging into it.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// On a server the record always comes from the level chosen by Level.f_46428_, not the
			// world passed in, so every dimension shares one instance. It is built through load
			// when stored data exists under DATA_NAME and through the no-argument constructor
			// otherwise; any other accessor gets clientSide.
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decodes the tag into a fresh record through load, mirroring buffer.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// The whole record is serialised into a new tag through m_7176_, so each sync sends
			// every field, not just the changed ones.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only a receiving client swaps its copy; a message arriving on the server side is
				// dropped.
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Token for the per-player capability; the provider compares each request against this exact
	 * object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Every Player except a FakePlayer gets its own provider, so a lookup on a FakePlayer
			// finds nothing and callers fall back to their orElse default.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("reign_mod", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns one record and one LazyOptional over it, so repeated lookups return
		 * the same instance, and changes made through it are the ones saved.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// A request for any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Player save and load go through the same writeNBT and readNBT that cloning and
			// syncing use.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player record; like MapVariables, each field has a default and is carried by explicit
	 * keys through writeNBT and readNBT, which must list the same keys.
	 */
	public static class PlayerVariables {
		public double ADD_LVL = 0;
		public double MAIN_LVL = 0;
		public boolean R_LVL = false;
		public double efficiency = 0;
		public double JobDemand = 0;
		public boolean license_woodcuter = false;
		public boolean license_miner = false;
		public boolean license_smith = false;
		public boolean license_farmer = false;
		public boolean license_cowboy = false;
		public boolean license_soldier = false;
		public boolean license_librarian = false;
		public boolean license_hunter = false;
		public boolean license_alchemist = false;
		public boolean license_fisher = false;
		public double last_refuse_day = 0;
		public double last_refuse_week = 0;
		public double DaysOnline = 0;
		public double LastEnter_Day = 0;
		public boolean FirstEnter = false;
		public double vip = 0;
		public double taxInTransaction = 0;
		public String market_goods_count = "";
		public String PlayerColor = "";
		public boolean isLord = false;
		public double LordisNumberKingdom = 0;
		public double Kingdom_X = 0;
		public double Kingdom_Y = 0;
		public double Kingdom_Z = 0;
		public String house = "";
		public String prison_house = "";
		public boolean isCriminal = false;
		public boolean died_in_capital = false;
		public boolean royal_prison_non_player_death = false;
		public double plague_infection = 0;
		public boolean vaccinated = false;
		public double player_last_oblivion = 0;
		public String player_prefix = "";
		public String player_suffix = "";
		public boolean player_suffix_locked = false;
		public String domain_religion = "";
		public double domain_religious_zeal = 0;
		public boolean religion_leader = false;
		public String religion_leader_religion = "";
		public String religion_quest = "";
		public double religion_quest_progress = 0;
		public double religion_quest_last_roll_day = 0;
		public String religion_quest_target_uuid = "";
		public String religion_quest_target_name = "";
		public double religion_quest_deadline = 0;
		public String religion_quest_data = "";

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer is sent the record; for any other entity nothing is sent.
			if (entity instanceof ServerPlayer serverPlayer)
				ReignModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			// Always returns a CompoundTag, which the casts in readNBT and
			// PlayerVariablesSyncMessage.buffer rely on.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("ADD_LVL", ADD_LVL);
			nbt.m_128347_("MAIN_LVL", MAIN_LVL);
			nbt.m_128379_("R_LVL", R_LVL);
			nbt.m_128347_("efficiency", efficiency);
			nbt.m_128347_("JobDemand", JobDemand);
			nbt.m_128379_("license_woodcuter", license_woodcuter);
			nbt.m_128379_("license_miner", license_miner);
			nbt.m_128379_("license_smith", license_smith);
			nbt.m_128379_("license_farmer", license_farmer);
			nbt.m_128379_("license_cowboy", license_cowboy);
			nbt.m_128379_("license_soldier", license_soldier);
			nbt.m_128379_("license_librarian", license_librarian);
			nbt.m_128379_("license_hunter", license_hunter);
			nbt.m_128379_("license_alchemist", license_alchemist);
			nbt.m_128379_("license_fisher", license_fisher);
			nbt.m_128347_("last_refuse_day", last_refuse_day);
			nbt.m_128347_("last_refuse_week", last_refuse_week);
			nbt.m_128347_("DaysOnline", DaysOnline);
			nbt.m_128347_("LastEnter_Day", LastEnter_Day);
			nbt.m_128379_("FirstEnter", FirstEnter);
			nbt.m_128347_("vip", vip);
			nbt.m_128347_("taxInTransaction", taxInTransaction);
			nbt.m_128359_("market_goods_count", market_goods_count);
			nbt.m_128359_("PlayerColor", PlayerColor);
			nbt.m_128379_("isLord", isLord);
			nbt.m_128347_("LordisNumberKingdom", LordisNumberKingdom);
			nbt.m_128347_("Kingdom_X", Kingdom_X);
			nbt.m_128347_("Kingdom_Y", Kingdom_Y);
			nbt.m_128347_("Kingdom_Z", Kingdom_Z);
			nbt.m_128359_("house", house);
			nbt.m_128359_("prison_house", prison_house);
			nbt.m_128379_("isCriminal", isCriminal);
			nbt.m_128379_("died_in_capital", died_in_capital);
			nbt.m_128379_("royal_prison_non_player_death", royal_prison_non_player_death);
			nbt.m_128347_("plague_infection", plague_infection);
			nbt.m_128379_("vaccinated", vaccinated);
			nbt.m_128347_("player_last_oblivion", player_last_oblivion);
			nbt.m_128359_("player_prefix", player_prefix);
			nbt.m_128359_("player_suffix", player_suffix);
			nbt.m_128379_("player_suffix_locked", player_suffix_locked);
			nbt.m_128359_("domain_religion", domain_religion);
			nbt.m_128347_("domain_religious_zeal", domain_religious_zeal);
			nbt.m_128379_("religion_leader", religion_leader);
			nbt.m_128359_("religion_leader_religion", religion_leader_religion);
			nbt.m_128359_("religion_quest", religion_quest);
			nbt.m_128347_("religion_quest_progress", religion_quest_progress);
			nbt.m_128347_("religion_quest_last_roll_day", religion_quest_last_roll_day);
			nbt.m_128359_("religion_quest_target_uuid", religion_quest_target_uuid);
			nbt.m_128359_("religion_quest_target_name", religion_quest_target_name);
			nbt.m_128347_("religion_quest_deadline", religion_quest_deadline);
			nbt.m_128359_("religion_quest_data", religion_quest_data);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The tag must be a CompoundTag, as writeNBT produces; any other tag type fails this
			// cast.
			CompoundTag nbt = (CompoundTag) tag;
			ADD_LVL = nbt.m_128459_("ADD_LVL");
			MAIN_LVL = nbt.m_128459_("MAIN_LVL");
			R_LVL = nbt.m_128471_("R_LVL");
			efficiency = nbt.m_128459_("efficiency");
			JobDemand = nbt.m_128459_("JobDemand");
			license_woodcuter = nbt.m_128471_("license_woodcuter");
			license_miner = nbt.m_128471_("license_miner");
			license_smith = nbt.m_128471_("license_smith");
			license_farmer = nbt.m_128471_("license_farmer");
			license_cowboy = nbt.m_128471_("license_cowboy");
			license_soldier = nbt.m_128471_("license_soldier");
			license_librarian = nbt.m_128471_("license_librarian");
			license_hunter = nbt.m_128471_("license_hunter");
			license_alchemist = nbt.m_128471_("license_alchemist");
			license_fisher = nbt.m_128471_("license_fisher");
			last_refuse_day = nbt.m_128459_("last_refuse_day");
			last_refuse_week = nbt.m_128459_("last_refuse_week");
			DaysOnline = nbt.m_128459_("DaysOnline");
			LastEnter_Day = nbt.m_128459_("LastEnter_Day");
			FirstEnter = nbt.m_128471_("FirstEnter");
			vip = nbt.m_128459_("vip");
			taxInTransaction = nbt.m_128459_("taxInTransaction");
			market_goods_count = nbt.m_128461_("market_goods_count");
			PlayerColor = nbt.m_128461_("PlayerColor");
			isLord = nbt.m_128471_("isLord");
			LordisNumberKingdom = nbt.m_128459_("LordisNumberKingdom");
			Kingdom_X = nbt.m_128459_("Kingdom_X");
			Kingdom_Y = nbt.m_128459_("Kingdom_Y");
			Kingdom_Z = nbt.m_128459_("Kingdom_Z");
			house = nbt.m_128461_("house");
			prison_house = nbt.m_128461_("prison_house");
			isCriminal = nbt.m_128471_("isCriminal");
			died_in_capital = nbt.m_128471_("died_in_capital");
			royal_prison_non_player_death = nbt.m_128471_("royal_prison_non_player_death");
			plague_infection = nbt.m_128459_("plague_infection");
			vaccinated = nbt.m_128471_("vaccinated");
			player_last_oblivion = nbt.m_128459_("player_last_oblivion");
			player_prefix = nbt.m_128461_("player_prefix");
			player_suffix = nbt.m_128461_("player_suffix");
			player_suffix_locked = nbt.m_128471_("player_suffix_locked");
			domain_religion = nbt.m_128461_("domain_religion");
			domain_religious_zeal = nbt.m_128459_("domain_religious_zeal");
			religion_leader = nbt.m_128471_("religion_leader");
			religion_leader_religion = nbt.m_128461_("religion_leader_religion");
			religion_quest = nbt.m_128461_("religion_quest");
			religion_quest_progress = nbt.m_128459_("religion_quest_progress");
			religion_quest_last_roll_day = nbt.m_128459_("religion_quest_last_roll_day");
			religion_quest_target_uuid = nbt.m_128461_("religion_quest_target_uuid");
			religion_quest_target_name = nbt.m_128461_("religion_quest_target_name");
			religion_quest_deadline = nbt.m_128459_("religion_quest_deadline");
			religion_quest_data = nbt.m_128461_("religion_quest_data");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Decodes into a new record rather than the player's own; the handler then copies the
			// values over.
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The cast holds because writeNBT always builds a CompoundTag.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// On the client, the values are copied into the local player's existing capability
				// through a writeNBT and readNBT round trip, so references already held to that
				// record see the change. The message is dropped if Minecraft.m_91087_().f_91074_
				// is null, and ignored when received on the server side.
				if (!context.getDirection().getReceptionSide().isServer() && Minecraft.m_91087_().f_91074_ != null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).readNBT(message.data.writeNBT());
			});
			context.setPacketHandled(true);
		}
	}
}
