/*
 * Allocates a zero-filled FloatArray sized by TensorShapes.elementCount(shape). Assigning shape
 * later does not resize it.
 */
package app.tensor

class FloatTensor(var shape: IntArray) {
    var size: Int = TensorShapes.elementCount(shape)
    var data: FloatArray = FloatArray(size)
}
