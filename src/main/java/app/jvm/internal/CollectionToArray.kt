package app.jvm.internal

import java.lang.reflect.Array as ReflectArray

@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Copies the collection into an array of object type.
 * The elements in the array are returned in the order they appear in the collection.
 * If the collection is empty, returns an empty array.
 */
public fun toArray(collection: Collection<*>): Array<Any?> {
    // The reported size only sizes the first array; the loop follows the iterator, so a collection
    // that changes while copying yields exactly the elements iterated.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    // Overflow makes newSize no larger than index: for index 1,500,000,000, index
                    // * 3 + 1 wraps and the shift gives 102,516,352, so the cap is used instead.
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than the reported size: trim to the count actually read.
                    return result.copyOf(index)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copies the collection elements to the specified array of object type.
 * The elements in the array are returned in the order they appear in the collection.
 * If the collection fits in the specified array, it is returned therein.
 * Otherwise, a new array is allocated with the runtime type of the specified array type
 * and elements type of the size of the collection.
 *
 * @param array the array to store elements of the collection if it's big enough; otherwise, a new array
 * of the same runtime type is allocated for this purpose.
 */
@Suppress("UNCHECKED_CAST")
public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuse the caller's array when it fits; otherwise allocate one of the same component
            // type so the result keeps its runtime type.
            var result = if (size <= array.size)
                array
            else
                ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by half, capped just below Int.MAX_VALUE
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // A null after the last element marks the end, as Collection.toArray(T[])
                        // specifies.
                        array[index] = null
                        return array
                    }
                    return result.copyOf(index)
                }
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
