/*
 * Hosts a vertically paged composable and a child-view lookup helper. verticalPagedContent folds
 * the changed and defaults masks into per-slot dirty bits and lets the composer skip the body when
 * nothing changed. Otherwise it resolves the defaults and remembers a fling object and a
 * nested-scroll connection keyed on their inputs. It then passes everything to PagedContent.render
 * with repacked masks. The restart group it opens first is closed at the end, and any scope
 * returned there receives a p0.c_2 built from the resolved values and both original masks.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;

import app.ui.util.LifecycleCallbacks;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * onStart and onStop do nothing, so subclasses override only the callbacks they need.
 */
public abstract class ComposeViewHost implements LifecycleCallbacks {
   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   // Vertically paged composable content; the int masks track changed and defaulted parameters.
   public static final void verticalPagedContent(float spacing, int changed, int defaults, Composer composer, ComposableLambda content, Y0.j_2 alignment, Modifier modifier, e0.u0_2 overscroll, h0.h_2 flingBehavior, h0.m snapPosition, k0.e0_2 padding, Function1 key, p0.h_2 pageSize, p0.B_2 state, q1.a_2 nestedScroll, boolean scrollEnabled) {
      Composer composerImpl = (Composer)composer;
      // Opens the restart group that endRestartGroup closes below; both branches must reach that
      // call to keep the composer's groups balanced.
      composerImpl.startRestartGroup(1860873769);
      int dirty;
      // If the caller left the state slot (mask 6) unset, the composer decides: 4 means changed
      // and 2 means unchanged. For example, changed 0 with a new state gives dirty 4.
      if ((changed & 6) == 0) {
         dirty = changed | (composerImpl.changed(state) ? 4 : 2);
      } else {
         dirty = changed;
      }

      // Modifier uses the next slot with the same rule: 32 for changed, 16 for unchanged.
      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(modifier) ? 32 : 16;
      }

      int flags = 0x36d80 | dirty;
      int alignmentDefaulted = defaults & 0x40;
      Y0.j_2 currentAlignment;
      // Bit 0x40 of defaults marks alignment as not supplied. Its slot is preset, and the value
      // becomes Alignment.Companion.getCenterVertically() on the defaults path only.
      if (alignmentDefaulted != 0) {
         flags = 0x1b6d80 | dirty;
         currentAlignment = alignment;
      } else if ((changed & 0x180000) == 0) {
         currentAlignment = alignment;
         flags |= composerImpl.changed(alignment) ? 1048576 : 524288;
      } else {
         currentAlignment = alignment;
      }

      if ((changed & 0xc00000) == 0) {
         flags |= 0x400000;
      }

      int scrollEnabledDefaulted = defaults & 0x100;
      if (scrollEnabledDefaulted != 0) {
         flags |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         flags |= composerImpl.changed(scrollEnabled) ? 67108864 : 33554432;
      }

      int dirtyFlags = flags | 0x30000000;
      int keyDefaulted = defaults & 0x400;
      int keyFlags;
      Function1 currentKey;
      if (keyDefaulted != 0) {
         keyFlags = 24582;
         currentKey = key;
      } else {
         currentKey = key;
         // key is compared by instance through changedInstance, so a new lambda object counts as
         // changed.
         keyFlags = (composerImpl.changedInstance(key) ? 4 : 2) | 0x6000;
      }

      int dirty1 = keyFlags | 0x590;
      e0.u0_2 currentOverscroll;
      h0.h_2 currentFling;
      h0.m currentSnap;
      k0.e0_2 currentPadding;
      p0.h_2 currentPageSize;
      q1.a_2 currentNestedScroll;
      // The first argument is true when any masked slot in either mask differs from the compared
      // pattern; with bit 0 of dirtyFlags it decides between running the body and the skip branch
      // below.
      if (composerImpl.shouldExecute((0x12492493 & dirtyFlags) != 306783378 || (dirty1 & 0x2493) != 9362, dirtyFlags & 1)) {
         composerImpl.startDefaults();
         int finalFlags;
         int finalFlags1;
         // With bit 0 of changed set and valid defaults, the defaults group is skipped and every
         // argument is used as passed; the same slot bits are cleared as on the defaults path.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            finalFlags = dirtyFlags & 0xfe3fffff;
            finalFlags1 = dirty1 & ~0x1c70;
            currentOverscroll = overscroll;
            currentFling = flingBehavior;
            currentSnap = snapPosition;
            currentPadding = padding;
            currentPageSize = pageSize;
            currentNestedScroll = nestedScroll;
         } else {
            // Defaults path: padding becomes zero on all four sides, and spacing is set to 0
            // whatever value was passed.
            float zero = 0;
            k0.f0_2 defaultPadding = new k0.f0_2(zero, zero, zero, zero);
            spacing = 0;
            currentAlignment = alignmentDefaulted != 0 ? Alignment.Companion.getCenterVertically() : currentAlignment;
            int stateFlags = dirtyFlags & 0xe | 0x30000;
            p0.u_2 layoutInfo = new p0.u_2();
            c0.w_2 decay = b0.f0_2.a(composerImpl);
            Object animationDefault = c0.N0_2.a;
            c0.j0_2 snapSpec = c0.d_2.i(400.0F, (float)1, 1);
            // Density and layout direction come from composition locals; a change in either, or in
            // state, decay or snapSpec, rebuilds the fling object below.
            Density density = (Density)composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection)composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            // State test by slot value: 4 passes the second test; 2 gives 2^6 = 4, not above 4,
            // and 2&6 = 2, so false; 0 gives 6 > 4, so composer.changed(state) decides.
            boolean inputsChanged = ((stateFlags & 0xe ^ 6) > 4 && composerImpl.changed(state) || (stateFlags & 6) == 4) | composerImpl.changed(decay) | composerImpl.changed(snapSpec) | composerImpl.changed(layoutInfo);
            boolean invalid = composerImpl.changed(density) | inputsChanged | composerImpl.changed(layoutDirection.ordinal());
            Object rememberedFling = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new fling object is built only if an input check reports true or rememberedValue() returned
            // Composer.Companion.getEmpty(). Otherwise the rememberedValue() value is reused.
            if (invalid || rememberedFling == empty) {
               C6.e_2 directionCallback = new C6.e_2(25, state, layoutDirection);
               n5.c_2 snapProvider = new n5.c_2(state, directionCallback, layoutInfo);
               float snapDefault = h0.l.a;
               rememberedFling = new h0.h_2(snapProvider, decay, snapSpec);
               composerImpl.updateRememberedValue(rememberedFling);
            }

            currentFling = (h0.h_2)rememberedFling;
            finalFlags = dirtyFlags & 0xfe3fffff;
            if (scrollEnabledDefaulted != 0) {
               scrollEnabled = true;
            }

            currentKey = keyDefaulted != 0 ? null : currentKey;
            g0.p0_2 orientation = g0.p0_2.Vertical;
            int connectionFlags = dirtyFlags & 0xe | 0x1b0;
            int stateChanged = (connectionFlags & 0xe ^ 6) > 4 && composerImpl.changed(state) || (connectionFlags & 6) == 4 ? 1 : 0;
            Object rememberedConnection = composerImpl.rememberedValue();
            // The connection has its own remembered slot and is rebuilt only for a changed state,
            // using the same test as above, or when the slot is empty.
            if (stateChanged != 0 || rememberedConnection == empty) {
               rememberedConnection = new p0.a_2(state);
               composerImpl.updateRememberedValue(rememberedConnection);
            }

            p0.a_2 connection = (p0.a_2)rememberedConnection;
            currentOverscroll = e0.v0_2.a(composerImpl);
            finalFlags1 = dirty1 & ~0x1c70;
            currentPageSize = p0.h_2.a;
            currentSnap = h0.m.a;
            currentNestedScroll = connection;
            currentPadding = defaultPadding;
         }

         // endDefaults closes the group that startDefaults opened on both paths; the shifts and
         // masks below move each slot bit into the positions passed to render.
         composerImpl.endDefaults();
         g0.p0_2 orientation = g0.p0_2.Vertical;
         int shiftedRight = finalFlags >> 6;
         int shiftedLeft = finalFlags << 12;
         PagedContent.render(spacing,
               finalFlags >> 3 & 0xe | 0x6000 | finalFlags << 3 & 0x70 | finalFlags & 0x380 | finalFlags >> 18 & 0x1c00 | 0x380000 & shiftedRight
               | 0xe000000 & shiftedLeft | shiftedLeft & 0x70000000,
               finalFlags >> 9 & 0xe | 0xc00 | finalFlags1 << 6 & 0x380 | 0xe000 & shiftedRight | 0x1b0000, composerImpl, content, currentAlignment, modifier, currentOverscroll, currentFling, currentSnap,
               currentPadding, currentKey, currentPageSize, state, currentNestedScroll, scrollEnabled);
      } else {
         // Skip branch: nothing is emitted, and the caller's values are kept so the restart scope
         // gets them unchanged.
         composerImpl.skipToGroupEnd();
         currentFling = flingBehavior;
         currentSnap = snapPosition;
         currentPadding = padding;
         currentPageSize = pageSize;
         currentNestedScroll = nestedScroll;
         currentOverscroll = overscroll;
      }

      // When endRestartGroup returns null, no p0.c_2 is created.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new p0.c_2(state, modifier, currentPadding, currentPageSize, spacing, currentAlignment, currentFling, scrollEnabled, currentKey, currentNestedScroll, currentSnap, currentOverscroll, content, changed, defaults));
      }

   }

   /**
    * Searches each direct child's subtree in order with findViewById and returns the first match,
    * so the earlier of two matching children wins. The view itself is never tested, and a null
    * view or one that is not a ViewGroup gives null.
    */
   public static View findViewInChildren(View view, int id) {
      View found;
      if (view != null) {
         if (!(view instanceof ViewGroup)) {
            found = null;
         } else {
            int childCount = ((ViewGroup)view).getChildCount();

            for(int index = 0; index < childCount; ++index) {
               found = ((ViewGroup)view).getChildAt(index).findViewById(id);
               if (found != null) {
                  return found;
               }
            }

            found = null;
         }
      } else {
         found = null;
      }

      return found;
   }
}
