// Stand-in for the game's loot type registries (LootItemConditions, LootItemFunctions, LootPoolEntries,
// NumberProviders): the built-in JSON types the stand-in reads and writes, by id. Readable, stand-in only.
package net.minecraft.world.level.storage.loot;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.loot.LootTableIdCondition;

public final class LootTypes {
    public static final Registry<LootItemCondition> CONDITIONS = new Registry<>("condition", LootItemCondition::m_7940_);
    public static final Registry<LootItemFunction> FUNCTIONS = new Registry<>("function", LootItemFunction::getType);
    public static final Registry<LootPoolEntryContainer> ENTRIES = new Registry<>("type", LootPoolEntryContainer::getType);
    public static final Registry<NumberProvider> NUMBERS = new Registry<>("type", NumberProvider::m_142587_);

    static {
        CONDITIONS.register("minecraft:survives_explosion", ExplosionCondition.TYPE);
        CONDITIONS.register("forge:loot_table_id", LootTableIdCondition.TYPE);
        FUNCTIONS.register("minecraft:set_count", SetItemCountFunction.TYPE);
        ENTRIES.register("minecraft:item", LootItem.TYPE);
        ENTRIES.register("minecraft:empty", EmptyLootItem.TYPE);
        NUMBERS.register("minecraft:constant", ConstantValue.TYPE);
        NUMBERS.register("minecraft:uniform", UniformGenerator.TYPE);
    }

    private LootTypes() {}

    /** The number in json's member: a bare number is a constant, an object without "type" is uniform. */
    public static NumberProvider readNumber(JsonObject json, String member) {
        JsonElement value = json.get(member);
        if (value == null) throw new JsonSyntaxException("Missing " + member + ", expected to find a number or an object");
        if (value.isJsonPrimitive()) return new ConstantValue(GsonHelper.m_13820_(json, member, 0));
        JsonObject obj = GsonHelper.m_13918_(value, member);
        return obj.has("type") ? NUMBERS.read(obj) : UniformGenerator.TYPE.serializer().m_7561_(obj, null);
    }

    /** A constant is written as a bare number, like the game does. */
    public static JsonElement writeNumber(NumberProvider number) {
        return number instanceof ConstantValue c ? new JsonPrimitive(c.value()) : NUMBERS.write(number);
    }

    /** The element types of one kind, by id; JSON is {"key": id, ...the type's fields}. */
    public static final class Registry<T> {
        private final String key;
        private final Function<T, ? extends SerializerType<T>> typeOf;
        private final BiMap<ResourceLocation, SerializerType<T>> types = HashBiMap.create();

        Registry(String key, Function<T, ? extends SerializerType<T>> typeOf) {
            this.key = key;
            this.typeOf = typeOf;
        }

        void register(String id, SerializerType<T> type) { types.put(new ResourceLocation(id), type); }

        public T read(JsonElement json) {
            JsonObject obj = GsonHelper.m_13918_(json, key);
            SerializerType<T> type = types.get(new ResourceLocation(GsonHelper.m_13906_(obj, key)));
            if (type == null) throw new JsonSyntaxException("Unknown " + key + " " + obj.get(key));
            try {
                return type.serializer().m_7561_(obj, null);
            } catch (JsonParseException e) {
                throw e;
            } catch (RuntimeException e) {
                throw new JsonSyntaxException("Bad " + key + " " + obj + ": " + e, e);
            }
        }

        @SuppressWarnings("unchecked")
        public JsonObject write(T value) {
            SerializerType<T> type = typeOf.apply(value);
            ResourceLocation id = types.inverse().get(type);
            if (id == null) throw new IllegalStateException("Unregistered " + key + " type of " + value);
            JsonObject json = new JsonObject();
            json.addProperty(key, id.toString());
            ((Serializer<T>) type.serializer()).m_6170_(json, value, null);
            return json;
        }

        /** The optional array member, read. */
        public List<T> readList(JsonObject json, String member) {
            List<T> list = new ArrayList<>();
            if (json.has(member)) GsonHelper.m_13933_(json, member).forEach(e -> list.add(read(e)));
            return List.copyOf(list);
        }

        /** Adds the array member unless the list is empty (the game leaves empty lists out). */
        public void writeList(JsonObject json, String member, List<T> values) {
            if (values.isEmpty()) return;
            JsonArray array = new JsonArray();
            values.forEach(v -> array.add(write(v)));
            json.add(member, array);
        }
    }
}
