/*
 * Holds a Compose wrapper around a state picker dialog and a set of float tensor operations for
 * model layers. statePicker only forwards its arguments to StatePickerDialog. TensorShapes works
 * on FloatTensor values stored as a flat row-major data array plus a shape array. The methods that
 * return a tensor allocate a new one, while flatten, relu, softmax and addBroadcast change their
 * argument in place. Each operation except elementCount does nothing, or returns null, when
 * CrashReporter.isCrashing reports true for this class. Any Throwable is passed to
 * CrashReporter.handleThrowable, so callers get null instead of an exception.
 */
package app.tensor

// Library code moved verbatim out of app/tensor/WithdrawalScreenKt.kt; it stays out of the build: the payment
// SDK's state picker dialog and an analytics SDK's on-device model tensor operations (their libraries hold them).

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.bitmap.RewardCardDimens
import app.crash.CrashReporter
import app.draw.ResourceId
import checkout.policy.HashUtils
import app.support.AppImage
import app.support.CurrencyUiModel
import app.support.IconComponents
import app.support.PatternImageUtils
import app.support.StatePickerContent
import app.support.StatePickerDialog
import app.datetime.DateTime
import com.jalronex.application.view.button.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTheme
import app.ui.theme.ThemeHost
import app.ui.theme.heading
import app.ui.theme.theme
import app.ui.theme.typography
import app.ui.theme.textPrimary
import com.garvatro.address.model.State
import com.garvatro.address.model.StatePickerViewState
import kotlin.math.exp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Composable
fun statePicker(
    value: State?,
    filteredStates: List<State>,
    onQueryChanged: (String) -> Unit,
    onStateSelected: (State) -> Unit,
    onDismiss: () -> Unit,
    viewState: StatePickerViewState,
) {
    // The fifth argument is a remembered no-op taking a String, so the same lambda instance
    // survives recompositions. onStateSelected reaches only the content lambda.
    StatePickerDialog(
        value,
        filteredStates,
        onQueryChanged,
        onDismiss,
        remember { { _: String -> } },
        viewState,
    ) {
        StatePickerContent(value, onStateSelected, viewState)
    }
}

object TensorShapes {

    /** The number of values a tensor of [shape] holds: the product of its dimensions. */
    @JvmStatic
    fun elementCount(shape: IntArray): Int = shape.fold(1) { count, dimension -> count * dimension }

    /**
     * Joins 2-D tensors side by side along axis 1. The row count comes from the first tensor, and
     * cols is the sum of all widths. For shapes [2,3] and [2,1], cols is 4: each row of the first
     * fills result columns 0 to 2 and the second fills column 3. An empty array throws at
     * tensors[0] and ends in null.
     */
    @JvmStatic
    fun concat(tensors: Array<FloatTensor>): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val rows = tensors[0].shape[0]
            val cols = tensors.sumOf { it.shape[1] }
            val result = FloatTensor(intArrayOf(rows, cols))
            var offset = 0
            for (tensor in tensors) {
                val data = result.data
                val t = tensor.data
                val c = tensor.shape[1]
                for (i in 0 until rows) {
                    System.arraycopy(t, i * c, data, i * cols + offset, c)
                }
                offset += c
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Builds a new tensor of shape [dv, c, seqLen] from an input of shape [seqLen, c, dv],
     * visiting every (t, i, j) once. Both the read and write positions come from HashUtils.offset.
     */
    @JvmStatic
    fun permute(x: FloatTensor): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val seqLen = x.shape[0]
            val c = x.shape[1]
            val dv = x.shape[2]
            val result = FloatTensor(intArrayOf(dv, c, seqLen))
            val data = result.data
            val idata = x.data
            for (t in 0 until seqLen) {
                for (i in 0 until c) {
                    for (j in 0 until dv) {
                        data[HashUtils.offset(
                            i,
                            seqLen,
                            j * seqLen * c,
                            t
                        )] = idata[HashUtils.offset(i, dv, t * c * dv, j)]
                    }
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }


    /**
     * Runs a stride-1 convolution without padding or bias along axis 1 of x [k, c, d], with w laid
     * out as [f, d, outDepth]. Each output (i, t, j) sums x[i, t+kx, y] times w[kx, y, j] over kx
     * below f and y below d. The output length is therefore c - f + 1: for c = 5 and f = 3 it is t
     * = 0, 1, 2.
     */
    @JvmStatic
    fun convolve(x: FloatTensor, w: FloatTensor): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val k = x.shape[0]
            val c = x.shape[1]
            val d = x.shape[2]
            val f = w.shape[0]
            val result = FloatTensor(intArrayOf(k, c - f + 1, w.shape[2]))
            val data = result.data
            val idata = x.data
            val wdata = w.data
            val resultLen = result.shape[1]
            val resultDepth = result.shape[2]
            for (i in 0 until k) {
                for (j in 0 until resultDepth) {
                    for (t in 0 until resultLen) {
                        var sum = 0.0f
                        for (kx in 0 until f) {
                            for (y in 0 until d) {
                                // Both flat indices are row-major: c*d*i + d*(kx+t) + y addresses
                                // x[i][kx+t][y], and d*kx*resultDepth + y*resultDepth + j
                                // addresses w[kx][y][j].
                                sum += idata[c * d * i + d * (kx + t) + y] * wdata[d * kx * resultDepth + y * resultDepth + j]
                            }
                        }
                        data[HashUtils.offset(t, resultDepth, i * resultLen * resultDepth, j)] = sum
                    }
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Takes the maximum over each window of kernelSize consecutive positions along axis 1,
     * separately for every i and channel j, stepping by one. With c = 4 and kernelSize = 2 there
     * are 3 outputs, output t being max(x[t], x[t+1]).
     */
    @JvmStatic
    fun maxPool(x: FloatTensor, kernelSize: Int): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val k = x.shape[0]
            val c = x.shape[1]
            val dv = x.shape[2]
            val result = FloatTensor(intArrayOf(k, c - kernelSize + 1, dv))
            val data = result.data
            val idata = x.data
            for (i in 0 until k) {
                for (j in 0 until dv) {
                    for (t in 0 until c - kernelSize + 1) {
                        val outputIdx = i * (c - kernelSize + 1) * dv + t * dv + j
                        val inputIdx = i * c * dv + t * dv + j
                        // Starting at negative infinity makes the first window value win its
                        // comparison.
                        data[outputIdx] = Float.NEGATIVE_INFINITY
                        for (ki in 0 until kernelSize) {
                            data[outputIdx] =
                                maxOf(
                                    data[outputIdx],
                                    idata[inputIdx + ki * dv]
                                )
                        }
                    }
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Reshapes x in place to [shape[0], product of the other dimensions], so [2, 3, 4] becomes [2,
     * 12]. A tensor with at most one dimension is left as it is.
     */
    @JvmStatic
    fun flatten(x: FloatTensor) {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return
        try {
            if (x.shape.size > 1) {
                var flattenSize = 1
                for (i in 1 until x.shape.size) {
                    flattenSize *= x.shape[i]
                }
                x.shape = intArrayOf(x.shape[0], flattenSize)
                val newSize = TokenizerHandler.shapeSize(x.shape)
                val newData = FloatArray(newSize)
                // The values move into a fresh array sized by TokenizerHandler.shapeSize for the
                // new shape. The copy takes no more than the smaller of the old and new sizes.
                System.arraycopy(x.data, 0, newData, 0, minOf(x.size, newSize))
                x.data = newData
                x.size = newSize
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
        }
    }

    @JvmStatic
    fun relu(x: FloatTensor) {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return
        try {
            val data = x.data
            for (i in data.indices) {
                // Clamps negatives to zero in place; NaN fails the comparison and stays.
                if (data[i] < 0) {
                    data[i] = 0f
                }
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
        }
    }

    /**
     * Normalises each of the shape[0] rows of c values in place so that they sum to 1. The row
     * maximum is subtracted before exp, so every exponent is at most 0 and cannot overflow. For
     * the row [1, 2], the exps are about 0.368 and 1 with a sum of 1.368, giving about 0.269 and
     * 0.731.
     */
    @JvmStatic
    fun softmax(x: FloatTensor) {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return
        try {
            val batchSize = x.shape[0]
            val c = x.shape[1]
            val data = x.data
            for (i in 0 until batchSize) {
                // idx starts at the row's first entry and rowStart is one past its last. Each loop
                // therefore covers that row's c values, and the last loop reuses idx as its
                // counter.
                var idx = i * c
                val rowStart = idx + c
                var maxVal: Float = Float.NEGATIVE_INFINITY
                for (j in idx until rowStart) {
                    if (data[j] > maxVal) {
                        maxVal = data[j]
                    }
                }
                var sum = 0.0f
                for (j in idx until rowStart) {
                    data[j] = exp(data[j] - maxVal).toFloat()
                    sum += data[j]
                }
                while (idx < rowStart) {
                    data[idx] = data[idx] / sum
                    idx++
                }
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
        }
    }

    /**
     * Multiplies x [m, n] by w [n, p] into a new [m, p] tensor, with n read from w. For x = [1, 2]
     * and w = [[3], [4]], the single result is 1*3 + 2*4 = 11.
     */
    @JvmStatic
    fun matMul(x: FloatTensor, w: FloatTensor): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val m = x.shape[0]
            val n = w.shape[0]
            val p = w.shape[1]
            val c = FloatTensor(intArrayOf(m, p))
            val aData = x.data
            val bData = w.data
            val cData = c.data
            for (i in 0 until m) {
                for (j in 0 until p) {
                    cData[i * p + j] = 0.0f
                    for (k in 0 until n) {
                        cData[i * p + j] += aData[i * n + k] * bData[k * p + j]
                    }
                }
            }
            c
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Each text is tokenized, and its first 128 ids each select one row of w, giving a
     * [texts.size, 128, embeddingDim] tensor. Fewer than 128 ids, or an id past w's rows, makes
     * the copy throw and the method return null.
     */
    @JvmStatic
    fun embed(
        texts: Array<String>,
        w: FloatTensor
    ): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val batchSize = texts.size
            val embeddingDim = w.shape[1]
            val result = FloatTensor(intArrayOf(batchSize, 128, embeddingDim))
            val resultData = result.data
            val embeddingsData = w.data
            for (i in 0 until batchSize) {
                val tokens = TokenizerHandler.tokenize(texts[i])
                for (j in 0 until 128) {
                    // For embeddingDim 4, text 1 and token 2, the destination starts at 128*1*4 +
                    // 2*4 = 520.
                    System.arraycopy(
                        embeddingsData,
                        tokens[j] * embeddingDim,
                        resultData,
                        128 * i * embeddingDim + j * embeddingDim,
                        embeddingDim
                    )
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Swaps the two axes into a new [cols, rows] tensor: element (i, j) at flat index i*cols + j
     * moves to j*rows + i. In a [2, 3] input, element (0, 2) moves from index 2 to index 4.
     */
    @JvmStatic
    fun transpose(x: FloatTensor): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val rows = x.shape[0]
            val cols = x.shape[1]
            val result = FloatTensor(intArrayOf(cols, rows))
            val data = result.data
            val idata = x.data
            for (i in 0 until rows) {
                for (j in 0 until cols) {
                    data[j * rows + i] = idata[i * cols + j]
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

    /**
     * Adds bData[z] in place to the entry of x that HashUtils.offset picks for every (i, j, z), so
     * b needs at least shape[2] values.
     */
    @JvmStatic
    fun addBroadcast(
        x: FloatTensor,
        b: FloatTensor
    ) {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return
        try {
            val k = x.shape[0]
            val c = x.shape[1]
            val d = x.shape[2]
            val aData = x.data
            val bData = b.data
            for (i in 0 until k) {
                for (j in 0 until c) {
                    for (z in 0 until d) {
                        aData[HashUtils.offset(j, d, i * c * d, z)] += bData[z]
                    }
                }
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
        }
    }

    /**
     * Adds b's values to each of the x.shape[0] rows of matMul(x, w), so b's length has to equal
     * w's column count. A null from matMul is turned into an exception by !! and caught, and this
     * method then returns null as well.
     */
    @JvmStatic
    fun dense(
        x: FloatTensor,
        w: FloatTensor,
        b: FloatTensor
    ): FloatTensor? {
        if (CrashReporter.isCrashing(TensorShapes::class.java)) return null
        return try {
            val inputSize = x.shape[0]
            val biasSize = b.shape[0]
            val result = matMul(x, w)!!
            val resultData = result.data
            val biasData = b.data
            for (i in 0 until inputSize) {
                for (j in 0 until biasSize) {
                    resultData[i * biasSize + j] += biasData[j]
                }
            }
            result
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(TensorShapes::class.java, th)
            null
        }
    }

}
