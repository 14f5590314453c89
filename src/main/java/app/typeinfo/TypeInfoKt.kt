package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * Create an instance of [TypeInfo].
 */
fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, kotlinType: KType?): TypeInfo =
    TypeInfo(kClass, reifiedType, kotlinType)

/**
 * Converts [KType] to [Type] instance.
 */
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal fun KType.toJavaType(): Type = javaType

/**
 * Checks if an object is an instance of the provided [KClass].
 */
@PublishedApi
internal fun Any.isInstanceOf(type: KClass<*>): Boolean = type.java.isInstance(this)
