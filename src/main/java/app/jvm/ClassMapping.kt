/*
 * Converts a Kotlin class reference to its Java Class, swapping primitive classes for their boxed
 * wrapper classes; non-primitive classes pass through unchanged.
 */
package app.jvm

import kotlin.reflect.KClass
import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort

/**
 * Returns the Java class for this class, using the wrapper type for primitives.
 */
public fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    val className = java.name
    // Dispatches on the primitive's Java name: for example, Int::class has Java name int and maps
    // to Integer, and void maps to Void. The trailing cast gives every branch the type Class<T>.
    return if (java.isPrimitive) { when (className) {
        "boolean" -> JavaBoolean::class.java
        "byte" -> JavaByte::class.java
        "short" -> JavaShort::class.java
        "int" -> JavaInteger::class.java
        "long" -> JavaLong::class.java
        "char" -> JavaCharacter::class.java
        "float" -> JavaFloat::class.java
        "double" -> JavaDouble::class.java
        "void" -> Void::class.java
        else -> java
    } } else {
        java
    } as Class<T>
}
