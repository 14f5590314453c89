package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Holds a class together with its Java [Type] and, when known, its Kotlin [KType].
 *
 * @param type The class of the described type.
 * @param reifiedType The type represented as [Type].
 * @param kotlinType The type represented as [KType], or null.
 */
data class TypeInfo(
    val type: KClass<*>,
    val reifiedType: Type,
    val kotlinType: KType?,
)
