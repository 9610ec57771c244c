/*
 * Registers JSON conversion adapters for config, loyalty, SSO, filter, date and collection types
 * with GsonRegistry, then hands the registry a Gson instance from GsonProvider. The pattern is to
 * pass a deserializer through registerAdapter and a serializer through registerAdapterEntry.
 * Config types such as CmsPaymentValue, CheckInMethod, Feature, EquipmentType and ExternalId get
 * both. The loyalty types, the filters and most list types get only a deserializer, and Date gets
 * only a serializer. Generic collections are keyed by a TypeToken type instead of a Class.
 */
package app.gson.adapters;

import com.google.gson.JsonSerializer;
import com.telnono.motoristphoenix.model.loyalty.SolDeliveryType;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionType;
import com.telnono.motoristphoenix.model.sso.SsoDriverType;
import com.cynovia.common.model.global.config.CheckInMethod;
import com.cynovia.common.model.global.config.CmsPaymentValue;
import com.cynovia.common.model.global.config.EquipmentType;
import com.cynovia.common.model.global.config.ExternalId;
import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.vehicle.CapacityOptions;

import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;
import app.json.GsonProvider;
import app.json.registry.AdapterRegistration;
import app.json.registry.GsonRegistry;
import app.serialization.MixedTypeSerializer;
import app.serialization.SolDeliveryTypeDeserializer;
import app.serialization.SolTransactionTypeDeserializer;
import app.serialization.SsoDriverTypeDeserializer;

import gson.adapters.AmenityDeserializer;
import gson.adapters.CapacityOptionsListDeserializer;
import gson.adapters.CheckInMethodDeserializer;
import gson.adapters.CheckInMethodSerializer;
import gson.adapters.CmsPaymentValueDeserializer;
import gson.adapters.CmsPaymentValueSerializer;
import gson.adapters.DateSerializer;
import gson.adapters.EquipmentTypeDeserializer;
import gson.adapters.EquipmentTypeSerializer;
import gson.adapters.ExternalIdDeserializer;
import gson.adapters.ExternalIdSerializer;
import gson.adapters.FeatureDeserializer;
import gson.adapters.FuelDeserializer;
import gson.adapters.GroupListDeserializer;
import gson.adapters.StringListDeserializer;

import com.cynovia.common.model.global.config.SoldaniaGroup;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * This class create all the necessary gson adapters for JSON conversions
 */
public final class GsonTypeAdapters {

    /**
     * Each call builds new adapter instances, and the calls run in source order, ending with
     * setGson.
     */
    public static void registerAdapters() {
        // CmsPaymentValue is converted in both directions: the deserializer is registered here and
        // the matching serializer on the next line. The pairs below follow the same split.
        GsonRegistry.registerAdapter(new AdapterRegistration<>(CmsPaymentValue.class, new CmsPaymentValueDeserializer()));
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<>(CmsPaymentValue.class, new CmsPaymentValueSerializer()));

        GsonRegistry.registerAdapter(new AdapterRegistration<>(CheckInMethod.class, new CheckInMethodDeserializer()));
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<>(CheckInMethod.class, new CheckInMethodSerializer()));

        GsonRegistry.registerAdapter(new AdapterRegistration<>(Feature.class, new FeatureDeserializer()));
        // Feature has no dedicated serializer. A MixedTypeSerializer built with argument 1 is used
        // instead, cast to the raw JsonSerializer type so it fits AdapterRegistration<Feature>.
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<Feature>(Feature.class, (JsonSerializer) new MixedTypeSerializer(1)));

        GsonRegistry.registerAdapter(new AdapterRegistration<>(EquipmentType.class, new EquipmentTypeDeserializer()));
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<EquipmentType>(EquipmentType.class, new EquipmentTypeSerializer()));

        GsonRegistry.registerAdapter(new AdapterRegistration<>(ExternalId.class, new ExternalIdDeserializer()));
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<>(ExternalId.class, new ExternalIdSerializer()));

        // SolDeliveryType, SolTransactionType and SsoDriverType get deserializers only; this
        // method registers no serializer for the single values.
        GsonRegistry.registerAdapter(new AdapterRegistration<>(SolDeliveryType.class, new SolDeliveryTypeDeserializer()));
        GsonRegistry.registerAdapter(new AdapterRegistration<>(SolTransactionType.class, new SolTransactionTypeDeserializer()));
        GsonRegistry.registerAdapter(new AdapterRegistration<>(SsoDriverType.class, new SsoDriverTypeDeserializer()));
        // Writing SsoDriverType values is registered only for Collection<SsoDriverType>, through a
        // MixedTypeSerializer built with argument 0. The anonymous TypeToken subclass keeps the
        // generic argument that a plain Class literal would lose.
        GsonRegistry.registerAdapterEntry(new AdapterRegistration<>(new com.google.gson.reflect.TypeToken<Collection<SsoDriverType>>() {
        }.getType(), new MixedTypeSerializer(0)));

        // The two station filter types are only read from JSON here; no serializer is registered
        // for them.
        GsonRegistry.registerAdapter(new AdapterRegistration<>(AmenityFilter.class, new AmenityDeserializer()));
        GsonRegistry.registerAdapter(new AdapterRegistration<>(FuelFilter.class, new FuelDeserializer()));

        // Generic list types are keyed by their full parameterised Type, so List<String> and
        // List<SoldaniaGroup> resolve to different deserializers.
        GsonRegistry.registerAdapter(new AdapterRegistration(new com.google.gson.reflect.TypeToken<List<String>>() {
        }.getType(), new StringListDeserializer()));

        // Registered under List<SoldaniaGroup>, so it does not share a key with the List<String>
        // entry above.
        GsonRegistry.registerAdapter(new AdapterRegistration(new com.google.gson.reflect.TypeToken<List<SoldaniaGroup>>() {
        }.getType(), new GroupListDeserializer()));

        // Date is only written through DateSerializer; no Date deserializer is registered in this
        // method.
        GsonRegistry.registerAdapterEntry(new AdapterRegistration(Date.class, new DateSerializer()));

        // Keyed by Collection<CapacityOptions> rather than by a List type, so the registered key
        // is the Collection form.
        GsonRegistry.registerAdapter(new AdapterRegistration(new com.google.gson.reflect.TypeToken<Collection<CapacityOptions>>() {
        }.getType(), new CapacityOptionsListDeserializer()));
        // Runs after every registration above, so the Gson instance from GsonProvider is handed
        // over only once all adapters are registered.
        GsonRegistry.setGson(GsonProvider.getGson());
    }

}
