/*
 * Checks two helpers. toJavaClass turns Kotlin primitive classes into their boxed Java classes and
 * leaves other classes unchanged. toArray copies a collection in order, into a new array or into
 * one passed in.
 */
package app.jvm

import app.jvm.internal.toArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AppJvmTest {
    @Test
    fun toJavaClassMapsPrimitivesToWrappersAndKeepsOtherClasses() {
        assertEquals(Int::class.javaObjectType, Int::class.toJavaClass())
        assertEquals(Char::class.javaObjectType, Char::class.toJavaClass())
        assertEquals(String::class.java, String::class.toJavaClass())
    }

    @Test
    fun toArrayCopiesInOrder() {
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), toArray(listOf("a", "b", "c")))
        assertEquals(0, toArray(emptyList<String>()).size)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun toArrayIntoArrayReusesOneBigEnoughOrMakesOneOfTheSameType() {
        val big = arrayOf<Any?>("x", "x", "x", "x")
        val reused = toArray(listOf("a", "b"), big)
        assertSame(big, reused)
        // The slot after the last copied element is set to null, and later slots keep their old
        // values, as Collection.toArray(T[]) does.
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), reused)

        val small = arrayOfNulls<String>(1) as Array<Any?>
        val made = toArray(listOf("a", "b"), small)
        assertNotSame(small, made)
        // The new array takes the component type of the one passed in, and the passed array stays
        // untouched.
        assertEquals(String::class.java, made.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b"), made)
        assertNull(small[0])
    }
}
