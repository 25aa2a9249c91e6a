package net.mcreator.reignmod.api;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import net.mcreator.reignmod.basics.ReignSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * Хранит очередь deposits ReignCoin для внешнего API.
 *
 * Данные лежат в SavedData Minecraft, поэтому очередь не исчезнет при рестарте сервера.
 */
public class ApiSavedData extends ReignSavedData {
    // Singleton-обертка над SavedData.
    private static ApiSavedData instance;

    // LinkedHashMap сохраняет порядок создания записей; API отдает deposits по FIFO.
    private final LinkedHashMap<String, Deposit> reignCoinDeposits = new LinkedHashMap<>();

    // Пустой конструктор для создания новых данных.
    public ApiSavedData() {
    }

    // Этот конструктор вызывается Minecraft при загрузке мира из CompoundTag.
    public ApiSavedData(CompoundTag tag) {
        // Список NBT хранит нашу очередь deposits на диске.
        ListTag depositsTag = tag.m_128437_("reign_coin_deposits", 10);

        // Records that fromNBT rejects are dropped silently, so one bad entry does not block
        // loading the rest.
        depositsTag.forEach(entry -> {
            // Лямбда переводит каждый CompoundTag обратно в Deposit.
            Deposit deposit = Deposit.fromNBT((CompoundTag) entry);

            if (deposit != null) {
                // A repeated id overwrites the earlier value but keeps its original position in
                // the queue.
                this.reignCoinDeposits.put(deposit.id(), deposit);
            }
        });
    }

    // Загружает или создает данные через DataStorage и запоминает ServerLevel.
    public static void initialize(ServerLevel level) {
        if (instance == null) {
            // Only the first call loads from storage. The first constructor reference restores
            // data from a saved tag; the second creates empty data.
            instance = level.m_8895_().m_164861_(ApiSavedData::new, ApiSavedData::new, "reign_api_data");
        }

        // The level is replaced on every call, even when the instance already exists.
        instance.serverLevelInstance = level;
    }

    // Сбрасывает singleton, чтобы не держать старый ServerLevel.
    public static void resetInstance() {
        // The next initialize call reloads the data from the level's storage.
        instance = null;
    }

    public static ApiSavedData getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ApiSavedData has not been initialized. Call initialize(ServerLevel) first.");
        }

        return instance;
    }

    @Override
    protected String getDataKey() {
        // Kept equal to the name used in initialize.
        return "reign_api_data";
    }

    // Вызывается Minecraft при сохранении, записывает очередь deposits в NBT.
    @Override
    public @NotNull CompoundTag m_7176_(CompoundTag tag) {
        // Каждый deposit превращается в отдельный CompoundTag, а вся очередь в NBT-список.
        ListTag depositsTag = new ListTag();

        // Values iterate in insertion order, so the saved list keeps the FIFO order that is
        // restored on load.
        this.reignCoinDeposits.values().forEach(deposit -> depositsTag.add(deposit.toNBT()));

        tag.m_128365_("reign_coin_deposits", depositsTag);
        return tag;
    }

    // Создает новый deposit, кладет его в очередь и помечает SavedData для сохранения.
    public Deposit createReignCoinDeposit(ServerPlayer player, int amount) {
        // Record удобно использовать для простых data-классов, которые только хранят значения.
        Deposit deposit = new Deposit(
                UUID.randomUUID().toString(),
                player.m_20149_(),
                player.m_36316_().getName(),
                amount,
                Instant.now().toEpochMilli()
        );

        // Pass amount > 0: fromNBT discards non-positive amounts, so such a deposit would be gone
        // after a reload.
        this.reignCoinDeposits.put(deposit.id(), deposit);

        // setDirty связывает SavedData с Minecraft: после изменения данные будут сохранены на диск.
        this.m_77762_();
        return deposit;
    }

    public List<Deposit> getPendingReignCoinDeposits(int limit) {
        // Ограничиваем limit диапазоном 1..100.
        int safeLimit = Math.max(1, Math.min(100, limit));
        List<Deposit> result = new ArrayList<>();

        // Цикл набирает не более safeLimit записей, оставляя все записи в очереди.
        for (Deposit deposit : this.reignCoinDeposits.values()) {
            // Entries are only read, so repeated calls return the same oldest deposits until they
            // are acknowledged.
            result.add(deposit);

            if (result.size() >= safeLimit) {
                break;
            }
        }

        return result;
    }

    // Удаляет подтвержденный deposit из очереди.
    public boolean acknowledgeReignCoinDeposit(String id) {
        if (id == null || id.isBlank()) {
            return false;
        }

        // remove вернет удаленный объект, поэтому != null можно использовать как признак успеха.
        boolean removed = this.reignCoinDeposits.remove(id) != null;

        // Unknown or already acknowledged ids return false and leave the data unmarked, so a
        // repeated acknowledgement is harmless.
        if (removed) {
            // После удаления меняем SavedData, чтобы Minecraft сохранил новую очередь.
            this.m_77762_();
        }

        return removed;
    }

    // Record автоматически дает поля, equals/hashCode и toString.
    public record Deposit(String id, String playerUUID, String playerName, int amount, long createdAt) {
        // Приватный метод сериализации нужен только ApiSavedData, поэтому не открываем наружу.
        private CompoundTag toNBT() {
            CompoundTag tag = new CompoundTag();

            // Minecraft NBT хранит строки отдельно от чисел, поэтому каждое поле пишется явно.
            tag.m_128359_("id", this.id);
            // These keys must match the ones read in fromNBT.
            tag.m_128359_("player_uuid", this.playerUUID);
            tag.m_128359_("player_name", this.playerName);
            tag.m_128405_("amount", this.amount);
            tag.m_128356_("created_at", this.createdAt);

            return tag;
        }

        // Десериализация проверяет входные данные и возвращает null при битой записи.
        // fromNBT - статический фабричный метод record, он создает объект Deposit из CompoundTag.
        private static Deposit fromNBT(CompoundTag tag) {
            // Missing keys read as empty strings and zero, which the check below rejects.
            String id = tag.m_128461_("id");
            String playerUUID = tag.m_128461_("player_uuid");
            String playerName = tag.m_128461_("player_name");
            int amount = tag.m_128451_("amount");
            long createdAt = tag.m_128454_("created_at");

            // Битую или частично созданную запись лучше пропустить, чем ронять загрузку мира.
            if (id.isBlank() || playerUUID.isBlank() || amount <= 0) {
                return null;
            }

            return new Deposit(id, playerUUID, playerName, amount, createdAt);
        }
    }
}
