/*
 * Shows content for successive transition states and animates between them. b wraps a Boolean in a
 * transition and passes it to the extension a. a keeps a list of states on screen and a map from
 * each state to a composable that wraps the caller's content in AnimatedVisibility. An entry
 * leaves the list when its AnimatedVisibility leaves composition and its effect is disposed. When
 * current and target states match, the list shrinks back to the current state alone. A deferred
 * size animation and a clip are applied only while a size transform is active.
 */
@file:JvmName("a_2")

package androidx.compose.animation

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize

@Composable
fun b(
    targetState: Boolean,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (targetState: Boolean) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: Boolean) -> Unit,
) {
    // Each new targetState starts a transition from the previous value, and that transition drives
    // every child animation below.
    val transition = updateTransition(targetState = targetState, label = label)
    transition.a(modifier, transitionSpec, contentAlignment, contentKey, content)
}

@Composable
fun <S> Transition<S>.a(
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    LocalLayoutDirection.current
    // Keyed on the transition object, so a different transition gets a fresh scope, visible list
    // and content map.
    val rootScope = remember(this) {
        AnimatedContentTransitionScopeImpl(this, contentAlignment)
    }

    val currentlyVisible = remember(this) {
        // Starting with currentState means the first composition shows exactly one entry.
        mutableStateListOf(currentState)
    }

    val contentMap = remember(this) {
        mutableScatterMapOf<S, @Composable () -> Unit>()
    }

    // If currentState was removed from the list, for example by an earlier dispose, the list is
    // reset to that state alone.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
    }
    // Example: visible is [false] and the target is true. With the default identity key, no entry
    // matches, so the list becomes [false, true]. If contentKey returned a constant, index 0 would
    // match and the list would become [true].
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Replace the entry that shares the target's key, otherwise append the target
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }

    // Rebuilds every lambda whenever either end state lacks an entry, so each lambda captures the
    // current targetState.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            // The transform is remembered per entry, keyed on whether this entry is the target.
            // The spec runs again when an entry switches between entering and exiting.
            contentMap[stateForContent] = {
                val transform = remember(stateForContent == targetState) { rootScope.transitionSpec() }
                AnimatedVisibility(
                    visible = { it == stateForContent },
                    enter = transform.targetContentEnter,
                    exit = transform.initialContentExit
                ) {
                    // Removal runs once AnimatedVisibility leaves composition, which drops the
                    // state from the list that drives the Layout.
                    DisposableEffect(this) {
                        onDispose { currentlyVisible.remove(stateForContent) }
                    }
                    with(AnimatedContentScopeImpl(this)) { content(stateForContent) }
                }
            }
        }
    }

    // The spec runs once per segment, meaning once per pair of initial and target states.
    val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
    val sizeTransitionActive = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    // Once the transition settles, the size animation is turned off. It is turned on only
    // mid-transition with a non-null sizeTransform. Otherwise the previous value stays.
    if (rootScope.transition.currentState == rootScope.transition.targetState) {
        sizeTransitionActive.value = false
    } else if (sizeTransform.value != null) {
        sizeTransitionActive.value = true
    }

    var clipModifier: Modifier = Modifier
    val sizeAnimation = if (sizeTransitionActive.value) {
        val animation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        // Content is clipped by default. Clipping is skipped only when clip is explicitly false.
        clipModifier = remember(animation, sizeTransform.value?.clip) {
            if (sizeTransform.value?.clip == false) Modifier else Modifier.clipToBounds()
        }
        animation
    } else {
        null
    }

    val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
    Layout(
        modifier = modifier.then(
            clipModifier.then(
                AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, rootScope)
            )
        ),
        measurePolicy = measurePolicy
    ) {
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            // Keying by contentKey keeps each entry's composition state attached to its key when
            // entries are replaced or reordered.
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}


@JvmField
val b: Int = 0

// Int.MIN_VALUE packed into both 32-bit halves
@JvmField
val a: Long = (Int.MIN_VALUE.toLong() and 0xffffffffL) or (Int.MIN_VALUE.toLong() shl 32)
