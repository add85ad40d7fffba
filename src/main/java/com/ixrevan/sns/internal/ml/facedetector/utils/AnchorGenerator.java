/*
 * Builds a flat list of anchor boxes from an AnchorConfig. generateAnchors checks the layer count
 * against the strides, then walks the layers in runs of equal consecutive strides. Each run
 * gathers aspect ratios and scales and turns them into widths and heights. It then emits one
 * anchor per ratio at every cell of that run's feature map, with interpolate supplying each
 * layer's scale.
 */
package com.ixrevan.sns.internal.ml.facedetector.utils;

import com.ixrevan.sns.internal.ml.facedetector.models.Anchor;
import com.ixrevan.sns.internal.ml.facedetector.models.AnchorConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnchorGenerator {
    public static final AnchorGenerator instance = new AnchorGenerator();

    /**
     * Linear step from start to end at position i of numLayers. With a single layer it returns the
     * midpoint, since the general formula would divide by zero.
     */
    public final double interpolate(double start, double end, int i, int numLayers) {
        if (numLayers == 1) {
            return (start + end) * .5D;
        } else {
            // Example: start 0.2, end 0.9, i 2 and numLayers 4 give 0.7 * 2 / 3 + 0.2, about
            // 0.667.
            return ((end - start) * 1.0D * (double) i) / (numLayers - 1.0F) + start;
        }
    }

    public final List<Anchor> generateAnchors(AnchorConfig config) {
        if (config.getNumLayers() <= 0) {
            String message = app.text.OutlinedStrings.prefixed(config.getNumLayers(),
                    "NumLayers must be greater than 0, numLayers: ");
            throw new IllegalArgumentException(message.toString());
        }
        int numLayers = config.getNumLayers();
        List strides = config.getStrides();
        Objects.requireNonNull(strides);
        // Strides are read by layer index below, so a length mismatch is rejected before any
        // anchor is built.
        if (numLayers != strides.size()) {
            throw new IllegalArgumentException("Strides size must equal to NumLayers");
        }
        ArrayList anchors = new ArrayList();
        int anchorStartIndex;
        for (int layerId = 0; layerId < config.getNumLayers(); layerId = anchorStartIndex) {
            ArrayList anchorHeights = new ArrayList();
            ArrayList anchorWidths = new ArrayList();
            ArrayList aspectRatios = new ArrayList();
            ArrayList scales = new ArrayList();

            // Consecutive layers with the same stride share one feature map.
            anchorStartIndex = layerId;
            // With strides 8, 16, 16, 16 the first pass covers layer 0 and the second covers
            // layers 1 to 3. The outer loop then resumes at the first layer whose stride differs.
            while (anchorStartIndex < config.getStrides().size()
                    && ((Number) config.getStrides().get(anchorStartIndex)).intValue()
                    == ((Number) config.getStrides().get(layerId)).intValue()) {
                double scale = this.interpolate(config.getMinScale(), config.getMaxScale(), anchorStartIndex, config.getStrides().size());
                double nextScale;
                // Only layer 0 with the reduce flag set uses fixed ratios 1, 2 and 0.5, scaled
                // 0.1, scale and scale; the configured ratios are skipped there.
                if (anchorStartIndex == 0 && config.isReduceBoxesInLowestLayer()) {
                    aspectRatios.add(1.0D);
                    aspectRatios.add(2.0D);
                    aspectRatios.add(0.5D);
                    scales.add(0.1D);
                    scales.add(scale);
                    scales.add(scale);
                } else {
                    for (int ratioIndex = 0, ratioCount = config.getAspectRatios().size(); ratioIndex < ratioCount; ++ratioIndex) {
                        aspectRatios.add(config.getAspectRatios().get(ratioIndex));
                        scales.add(scale);
                    }

                    // Extra anchor whose scale lies between this layer's scale and the next one's.
                    if (config.getInterpolatedScaleAspectRatio() > 0.0D) {
                        // The last layer has no next scale, so 1.0 is used; a scale of 0.25 then
                        // gives sqrt(0.25 * 1.0) = 0.5.
                        if (anchorStartIndex == config.getStrides().size() - 1) {
                            nextScale = 1.0D;
                        } else {
                            nextScale = this.interpolate(config.getMinScale(), config.getMaxScale(), anchorStartIndex + 1, config.getStrides().size());
                        }

                        scales.add(Math.sqrt(scale * nextScale));
                        aspectRatios.add(config.getInterpolatedScaleAspectRatio());
                    }
                }

                ++anchorStartIndex;
            }

            // Height is scale / sqrt(ratio) and width is scale * sqrt(ratio), so width / height
            // equals the ratio. For example, scale 0.5 with ratio 2 gives about 0.354 high by
            // 0.707 wide.
            for (int ratioIndex = 0, ratioCount = aspectRatios.size(); ratioIndex < ratioCount; ++ratioIndex) {
                double ratioSQRT = Math.sqrt(((Number) aspectRatios.get(ratioIndex)).doubleValue());
                anchorHeights.add(((Number) scales.get(ratioIndex)).doubleValue() / ratioSQRT);
                anchorWidths.add(((Number) scales.get(ratioIndex)).doubleValue() * ratioSQRT);
            }

            int featureMapHeight;
            int featureMapWidth;
            // Explicit sizes are read at the run's first layer, so the widths list needs an entry
            // there too. Otherwise the size is the input divided by the stride, rounded up, so 130
            // / 16 gives 9.
            if (!config.getFeatureMapHeights().isEmpty()) {
                featureMapHeight = ((Number) config.getFeatureMapHeights().get(layerId)).intValue();
                featureMapWidth = ((Number) config.getFeatureMapWidths().get(layerId)).intValue();
            } else {
                int stride = ((Number) config.getStrides().get(layerId)).intValue();
                double featureHeight = config.getInputSizeHeight() * 1.0D;
                double usedStride = stride;
                featureMapHeight = (int) Math.ceil(featureHeight / usedStride);
                featureMapWidth = (int) Math.ceil(config.getInputSizeWidth() * 1.0D / usedStride);
            }

            // Anchors are appended by row, then by column, then by ratio, so each run adds height
            // * width * ratio-count entries.
            for (int y = 0; y < featureMapHeight; ++y) {
                for (int x = 0; x < featureMapWidth; ++x) {
                    for (int anchorId = 0, anchorCount = anchorHeights.size(); anchorId < anchorCount; ++anchorId) {
                        // Centers are normalized to the map; offset 0.5 at x = 3 on width 8 gives
                        // 3.5 / 8 = 0.4375.
                        double centerX = (config.getAnchorOffsetX() + x) * 1.0D / featureMapWidth;
                        double centerY = (config.getAnchorOffsetY() + y) * 1.0D / featureMapHeight;
                        double anchorWidth;
                        double anchorHeight;
                        // A fixed anchor size makes every anchor 1.0 by 1.0, ignoring the sizes
                        // computed above.
                        if (config.isFixedAnchorSize()) {
                            anchorWidth = 1.0D;
                            anchorHeight = 1.0D;
                        } else {
                            anchorWidth = ((Number) anchorWidths.get(anchorId)).doubleValue();
                            anchorHeight = ((Number) anchorHeights.get(anchorId)).doubleValue();
                        }
                        anchors.add(new Anchor((float) centerX, (float) centerY, (float) anchorWidth, (float) anchorHeight));
                    }
                }
            }
        }
        return anchors;
    }
}
