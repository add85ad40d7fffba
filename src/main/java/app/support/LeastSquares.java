package app.support;

/** Least-squares polynomial fits: the velocity tracker's positions over time. */
public final class LeastSquares {
    private LeastSquares() {
    }

    /**
     * Fits a polynomial of degree {@code coefficients.length - 1} (lower when there are fewer
     * points) to the first {@code sampleCount} points ({@code x[i]}, {@code y[i]}) by least
     * squares, through a QR decomposition of the powers of x, and writes its coefficients into
     * {@code coefficients}, the constant term first (terms the points cannot give are 0).
     * Throws IllegalArgumentException when the degree is below 1, no point is given, or the
     * points do not determine the fit (all at one x).
     */
    public static float[] polyFit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at least 1");
        }
        if (sampleCount < 1) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int m = sampleCount;
        int n = Math.min(degree, m - 1) + 1;
        // a[j][i] = x[i] to the power j
        float[][] a = new float[n][m];
        for (int i = 0; i < m; i++) {
            a[0][i] = 1f;
            for (int j = 1; j < n; j++) {
                a[j][i] = a[j - 1][i] * x[i];
            }
        }
        // Gram-Schmidt: a = q r, q's rows orthonormal, r upper triangular
        float[][] q = new float[n][m];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            System.arraycopy(a[j], 0, q[j], 0, m);
            for (int i = 0; i < j; i++) {
                float dot = dot(q[j], q[i], m);
                for (int h = 0; h < m; h++) {
                    q[j][h] -= dot * q[i][h];
                }
            }
            float norm = (float) Math.sqrt(dot(q[j], q[j], m));
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("The points do not determine the fit");
            }
            for (int h = 0; h < m; h++) {
                q[j][h] /= norm;
            }
            for (int i = j; i < n; i++) {
                r[j][i] = dot(q[j], a[i], m);
            }
        }
        // r c = q y, solved from the highest term down
        for (int i = n - 1; i >= 0; i--) {
            float value = dot(q[i], y, m);
            for (int j = i + 1; j < n; j++) {
                value -= r[i][j] * coefficients[j];
            }
            coefficients[i] = value / r[i][i];
        }
        for (int i = n; i <= degree; i++) {
            coefficients[i] = 0f;
        }
        return coefficients;
    }

    private static float dot(float[] a, float[] b, int count) {
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }
}
