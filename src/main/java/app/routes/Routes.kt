/*
 * Gives each argument-free main-screen route a serializer that writes only an empty object
 * structure and, when reading, hands back the single route instance it was built with.
 */
package app.routes

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The main screen's destinations, as type-safe navigation routes (each an object with its serializer). */
object StatusRouteObject {
    /**
     * The serial name is passed by hand and is not taken from the class, so moving or renaming the
     * object leaves it as written.
     */
    fun serializer(): KSerializer<StatusRouteObject> = RouteSerializer("app.routes.StatusRouteObject", this)
}

object SettingsRouteObject {
    fun serializer(): KSerializer<SettingsRouteObject> = RouteSerializer("app.routes.SettingsRouteObject", this)
}

object CallsRouteObject {
    fun serializer(): KSerializer<CallsRouteObject> = RouteSerializer("app.routes.CallsRouteObject", this)
}

/** An object route has no arguments: it writes and reads an empty structure. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
private class RouteSerializer<T : Any>(name: String, private val route: T) : KSerializer<T> {
    override val descriptor = buildSerialDescriptor(name, StructureKind.OBJECT)

    override fun serialize(encoder: Encoder, value: T) = encoder.beginStructure(descriptor).endStructure(descriptor)

    /**
     * The empty structure is still opened and closed so the decoder consumes what serialize wrote;
     * the result is always the stored instance, never a new one.
     */
    override fun deserialize(decoder: Decoder): T {
        decoder.beginStructure(descriptor).endStructure(descriptor)
        return route
    }
}
