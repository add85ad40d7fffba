/*
 * Plays a list of videos, from either bundled resources or URLs given in the launching intent, on
 * a Compose screen that fades in and slides from its opening position. onCreate reads the intent
 * before render runs. Playback state comes from the view model, while three flags set by player
 * callbacks or a back press fade the screen out and finish it.
 */
package com.jalronex.application.ui.main.video

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.fragments.ComposeFragment
import androidx.compose.ui.graphics.Brush as BrushHelper
import app.exchange2.lambda.MultiBackCallback
import effects.UiEvent
import com.jalronex.application.R
import kotlinx.coroutines.flow.MutableStateFlow
import app.support.CardSchemeComponents
import video.VideoViewModel
import app.support2.showResourceVideos
import app.support2.showUrlVideos

class VideoActivity : ComposeFragment() {
    /**
     * Built by a factory that calls the no-argument constructor and scoped to this activity.
     */
    private val videoViewModel: VideoViewModel by viewModels {
        viewModelFactory { initializer { VideoViewModel() } }
    }
    private val visibleFlow = MutableStateFlow(false)

    /** The flag a back press sets (MultiBackCallback kind 14): the video fades out and the screen finishes. */
    val _backPressed: MutableStateFlow<Boolean> get() = visibleFlow

    /**
     * Exactly one list is shown per render; the resource list wins when both extras are present.
     */
    private var videoResList: List<Int>? = null
    private var videoUrlList: ArrayList<String>? = null
    private var startAnimationY = 0
    private var previewUrl: String? = null

    override fun getViewModel(): VideoViewModel {
        return videoViewModel
    }

    /**
     * Effects from the view model are ignored.
     */
    override fun handleState(effect: UiEvent) = Unit

    @Composable
    override fun render() {
        val videState = videoViewModel.uiState.collectAsState()
        val visible by visibleFlow.collectAsState()
        // These two flags are only set by player callbacks.
        var innerVisible by remember { mutableStateOf(false) }
        var waitVisible by remember { mutableStateOf(false) }
        // Starts true so the first frame uses the entry values; the effect below clears it after
        // the first composition.
        var deferShow by remember { mutableStateOf(true) }

        // derivedStateOf only notifies readers when the combined result changes, not on every flag
        // write.
        val alphaFlag by remember { derivedStateOf { visible || innerVisible || waitVisible } }

        // Keyed on alphaFlag, so the screen finishes as soon as any flag turns true, while the
        // alpha animation toward 0.1 starts in the same frame.
        LaunchedEffect(alphaFlag) {
            if (alphaFlag) {
                finish()
            }
        }

        // Fully opaque only after the entry frame and while no flag is set. On the first frame
        // deferShow gives 0.1, then the value animates to 1.
        val alphaValue = animateFloatAsState(
            targetValue = if (!alphaFlag && !deferShow) 1f else 0.1f,
            animationSpec = tween()
        )

        // Example: with startAnimationY 300 and a container 2000 pixels tall, the entry target is
        // 300 − 1000 = −700, which then animates to 0.
        val screenHeightPx = LocalWindowInfo.current.containerSize.height
        // Slides in from the vertical position the video was opened from.
        val yValue = animateFloatAsState(
            targetValue = if (deferShow) startAnimationY - screenHeightPx / 2f else 0f,
            animationSpec = tween()
        )
        // Runs once, flipping deferShow so both animations move from their entry values to their
        // resting values.
        LaunchedEffect(Unit) {
            deferShow = false
        }

        Box(
            modifier = Modifier
                .graphicsLayer {
                    alpha = alphaValue.value
                    translationY = yValue.value
                }
                .background(brush = BrushHelper.verticalGradient(listOf(Color(0xFF3B5B8F), Color(0xFF111A29))))
        ) {
            CardSchemeComponents.drawIconBitmap(
                listOf(
                    Color(0xFF3B5B8F),
                    Color(0x4C111A29)
                ), R.drawable.resize_vector_renamed
            )

            // Both branches pass callbacks in the same order: set waitVisible, set innerVisible,
            // raise and clear the shared flag, and finish.
            if (videoResList != null) {
                showResourceVideos(
                    requireNotNull(videoResList),
                    previewUrl,
                    videState.value.playback,
                    { waitVisible = true },
                    { innerVisible = true },
                    { visibleFlow.value = true },
                    { visibleFlow.value = false },
                    { finish() }
                )
            } else if (videoUrlList != null) {
                showUrlVideos(
                    requireNotNull(videoUrlList),
                    previewUrl,
                    videState.value.playback,
                    { waitVisible = true },
                    { innerVisible = true },
                    { visibleFlow.value = true },
                    { visibleFlow.value = false },
                    { finish() }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the extra is missing.
        videoResList = intent.getIntArrayExtra("video_res_list")?.toList()
        videoUrlList = intent.getStringArrayListExtra("video_url_list")?.map { it as String } as ArrayList<String>?
        startAnimationY = intent.getIntExtra("start_animation_y", DEFAULT_VALUE)
        previewUrl = intent.getStringExtra("preview_url")
        // Throws IllegalArgumentException with "no input" when neither list extra is present, so
        // render has a list to show.
        requireNotNull(videoUrlList ?: videoResList) {
            "no input"
        }
        // Registered without a lifecycle owner, so the callback stays active until it is
        // explicitly removed.
        onBackPressedDispatcher.addCallback(MultiBackCallback(14, this))
    }

    companion object {
        /**
         * With this default, the entry offset is minus half the container height.
         */
        const val DEFAULT_VALUE = 0
    }
}
