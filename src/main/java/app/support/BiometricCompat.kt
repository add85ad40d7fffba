/*
 * Builds a dashboard section by driving the Composer directly: a column with a title row (plus a
 * badge when enabled) and a row of two tappable tiles whose click lambdas are remembered and built
 * from onEvent. It also creates an Android Keystore AES cipher wrapped in q6.i_2, and turns such a
 * wrapper into a platform BiometricPrompt.CryptoObject by checking its cipher, signature, mac and
 * identity fields in turn. A third helper keeps a remembered state that is recomputed when its
 * keys change. Every layout node here follows one sequence: start a reusable node, create or reuse
 * it, then set the measure policy, locals, key hash and modifier before its children are emitted.
 */
package app.support

import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.identity.IdentityCredential
import android.security.identity.PresentationSession
import android.security.keystore.KeyProperties
import android.util.Log
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

/**
 * changed carries the caller's per-parameter bits, and dirty adds this call's own comparisons:
 * bits 1–3 describe enabled (4 changed, 2 same) and bits 4–6 describe onEvent (32 new instance, 16
 * same).
 */
fun DashboardContent(enabled: Boolean, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-2116176954)
  val dirty = changed or (if (composerImpl.changed(enabled)) 4 else 2) or (if (composerImpl.changedInstance(onEvent)) 32 else 16)
  // Worked case: with changed = 0, an unchanged enabled and the same onEvent give dirty = 2 | 16 =
  // 18, and 18 and 0x13 is 18, so the body is skipped; if enabled flips, dirty = 20, 20 and 0x13 =
  // 16, and the whole tree is emitted again.
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val columnLocals = composerImpl.currentCompositionLocalMap
    val modifier = Modifier
    val columnModifier = composerImpl.materialize(modifier)
    val nodeFactory = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    // On first composition inserting is true and a fresh node is created; on recomposition the
    // node already at this position is reused, and each Updater.set below applies its value only
    // when it differs from the one stored for that node.
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written when the node is new or when the remembered hash differs, so a node
    // that ends up under a different composite key gets its hash refreshed.
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
      Updater<ComposeUiNode>(composerImpl).set(columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)

    // Title row with the optional "active" badge
    val largeSpacing = 16f
    // 16 dp horizontal and 0 dp vertical inset; the actions row below uses the same values, so
    // both rows start at the same left edge.
    val headerModifier = modifier.padding(horizontal = Dp(largeSpacing), vertical = Dp(0.0f))
    val centerVertically = Alignment.CenterVertically
    val rowArrangement = Arrangement.Start
    val headerPolicy = (@Composable { rowMeasurePolicy(rowArrangement, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
    val headerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val headerLocals = composerImpl.currentCompositionLocalMap
    val headerMaterialized = composerImpl.materialize(headerModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(headerPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(headerLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
      Updater<ComposeUiNode>(composerImpl).set(headerKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(headerMaterialized, setModifier)
    val title = j0_2.h(composerImpl, 2131887181)
    val typographyLocal = Yk.f_2.b
    composerImpl.consume(typographyLocal)
    x5_2.a(title, null, Yk.g_2.h, null, null, 0, false, 0, composerImpl, 0, 250)
    val smallSpacing = 8f
    (@Composable { Spacer(modifier.width(Dp(smallSpacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
    if (enabled) {
      // The two branches open groups with different keys, so toggling enabled does not reuse the
      // badge's slots for the empty branch. endReplaceGroup() then closes whichever group was opened.
      composerImpl.startReplaceGroup(716373527)
      // The 99 dp radius is larger than half the height of this short text badge, and
      // RoundedCornerShape caps each corner at half the shorter side, so the badge ends come out
      // fully round.
      val badgeModifier = O7_2.a(modifier, 1f, (composerImpl.consume(Yk.f_2.a) as Zk.l).a.i(), RoundedCornerShape(Dp(99f)))
      val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
      val badgeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
      val badgeLocals = composerImpl.currentCompositionLocalMap
      val badgeMaterialized = composerImpl.materialize(badgeModifier)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      Updater<ComposeUiNode>(composerImpl).set(badgePolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composerImpl).set(badgeLocals, setLocals)
      if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
        Updater<ComposeUiNode>(composerImpl).set(badgeKeyHash, setKeyHash)
      }
      Updater<ComposeUiNode>(composerImpl).set(badgeMaterialized, setModifier)
      val badgeText = j0_2.h(composerImpl, 2131886762).uppercase(Locale.ROOT)
      composerImpl.consume(typographyLocal)
      val badgeStyle = Yk.g_2.m
      x5_2.a(badgeText, modifier.padding(Dp(smallSpacing), Dp(4f)), badgeStyle, null, null, 0, false, 0, composerImpl, 0, 248)
      // Closes only the badge box; the header row is still open here, so the title, spacer and
      // badge all become its children.
      composerImpl.endNode()
    } else {
      composerImpl.startReplaceGroup(714490370)
    }
    // Reached from either branch, and it must come before the header's endNode so the replace
    // group nests entirely inside the header row node.
    composerImpl.endReplaceGroup()
    composerImpl.endNode()

    // Emitted after the header row is closed and before the actions row opens, so it is a child of
    // the column, not of either row.
    p0_2.c(0.0f, largeSpacing, composerImpl, 48, 1)

    // Row holding the recurring buy and spare change tiles
    val actionsModifier = modifier.padding(horizontal = Dp(largeSpacing), vertical = Dp(0.0f))
    val actionsPolicy = (@Composable { rowMeasurePolicy(rowArrangement, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
    val actionsKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val actionsLocals = composerImpl.currentCompositionLocalMap
    val actionsMaterialized = composerImpl.materialize(actionsModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(actionsPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(actionsLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
      Updater<ComposeUiNode>(composerImpl).set(actionsKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(actionsMaterialized, setModifier)
    // Keeps only onEvent's bits; 32 means this call saw a new onEvent instance and nothing else
    // was set for that parameter.
    val onEventBits = dirty and 0x70
    var zenriRexClick = composerImpl.rememberedValue()
    val empty = Composer.Empty
    // The click lambda is rebuilt only when onEvent changed or nothing has been remembered yet;
    // otherwise the remembered lambda is reused, so the tile modifier receives the same instance
    // across recompositions.
    if (onEventBits == 32 || zenriRexClick == empty) {
      zenriRexClick = bh.t_2(onEvent, 26)
      composerImpl.updateRememberedValue(zenriRexClick)
    }
    // Both tiles carry weight(1f) in a row with no other weighted children, so they split the
    // width left after the unweighted children equally; the test tag is how tests locate this
    // tile.
    val zenriRexModifier = with(RowScopeInstance) { dashboardTileModifier(zenriRexClick as () -> Unit, composerImpl).weight(1.0f) }.testTag("dashboard_recurring_buy")
    val zenriRexPolicy = (@Composable { rowMeasurePolicy(rowArrangement, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
    val zenriRexKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val zenriRexLocals = composerImpl.currentCompositionLocalMap
    val zenriRexMaterialized = composerImpl.materialize(zenriRexModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(zenriRexPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(zenriRexLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != zenriRexKeyHash) {
      Updater<ComposeUiNode>(composerImpl).set(zenriRexKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(zenriRexMaterialized, setModifier)
    val zenriRexIcon = of.j_2(2131231043)
    val colorsLocal = Yk.f_2.a
    val zenriRexTint = (composerImpl.consume(colorsLocal) as Zk.l).a.i()
    v0_2.b(
      zenriRexIcon,
      modifier.padding(start = Dp(smallSpacing), top = Dp(0.0f), end = Dp(smallSpacing), bottom = Dp(0.0f)),
      null, null, 0.0f, Color((zenriRexTint).toULong()), composerImpl, 54, 28
    )
    val zenriRexTitle = j0_2.h(composerImpl, 2131887638)
    composerImpl.consume(typographyLocal)
    val tileTitleStyle = Yk.g_2.l
    x5_2.a(zenriRexTitle, with(RowScopeInstance) { modifier.weight(1.0f) }, tileTitleStyle, null, null, 0, false, 0, composerImpl, 0, 248)
    composerImpl.endNode()
    p0_2.c(12f, 0.0f, composerImpl, 6, 2)
    var spareChangeClick = composerImpl.rememberedValue()
    // Same rule as the recurring buy lambda; the two lambdas differ only in the second argument to
    // bh.t_2, 27 here against 26 above.
    if (onEventBits == 32 || spareChangeClick == empty) {
      spareChangeClick = bh.t_2(onEvent, 27)
      composerImpl.updateRememberedValue(spareChangeClick)
    }
    val spareChangeModifier = with(RowScopeInstance) { dashboardTileModifier(spareChangeClick as () -> Unit, composerImpl).weight(1.0f) }.testTag("dashboard_spare_change")
    val spareChangePolicy = (@Composable { rowMeasurePolicy(rowArrangement, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
    val spareChangeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val spareChangeLocals = composerImpl.currentCompositionLocalMap
    val spareChangeMaterialized = composerImpl.materialize(spareChangeModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeFactory)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(spareChangePolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(spareChangeLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != spareChangeKeyHash) {
      Updater<ComposeUiNode>(composerImpl).set(spareChangeKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(spareChangeMaterialized, setModifier)
    val spareChangeIcon = of.j_2(2131231504)
    val spareChangeTint = (composerImpl.consume(colorsLocal) as Zk.l).a.i()
    v0_2.b(
      spareChangeIcon,
      modifier.padding(start = Dp(smallSpacing), top = Dp(0.0f), end = Dp(smallSpacing), bottom = Dp(0.0f)),
      null, null, 0.0f, Color((spareChangeTint).toULong()), composerImpl, 54, 28
    )
    val spareChangeTitle = j0_2.h(composerImpl, 2131887939)
    composerImpl.consume(typographyLocal)
    x5_2.a(spareChangeTitle, with(RowScopeInstance) { modifier.weight(1.0f) }, tileTitleStyle, null, null, 0, false, 0, composerImpl, 0, 248)
    // No endNode has been called in this function for the spare change tile, the actions row or
    // the column, so all three are still open when this call runs.
    Ma.d_2.r(composerImpl, true, true, true)
  } else {
    // Nothing changed, so the nodes emitted last time are left in place and composition jumps past
    // this group.
    composerImpl.skipToGroupEnd()
  }
  // endRestartGroup yields null when nothing read inside the group can trigger a restart;
  // otherwise the scope gets a block that runs this content again with the same enabled, onEvent
  // and changed.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(unnamed.b_2(enabled, onEvent, changed, 2))
  }
}

/**
 * Returns the wrapper holding an initialised cipher, or null. Only the nine listed checked
 * exceptions are caught, each logged as a warning and turned into null; any runtime exception
 * propagates to the caller.
 */
fun createFakeCryptoObject(): q6.i_2? {
  try {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // A KeyStore must be loaded before getKey can be called on it; null passes no input stream,
    // which is how AndroidKeyStore is opened.
    keyStore.load(null)

    // The fixed alias links the key generated below to the one read back by getKey, and each call
    // generates a new key under the same name; the or joins both purpose flags into one mask.
    val builder = u.v.b("androidxBiometric", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
    u.v.d(builder)
    u.v.e(builder)
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val keyGenParameterSpec = u.v.a(builder)
    u.v.c(keyGenerator, keyGenParameterSpec)
    keyGenerator.generateKey()
    val secretKey = keyStore.getKey("androidxBiometric", null) as SecretKey?

    val cipher = Cipher.getInstance(
      KeyProperties.KEY_ALGORITHM_AES
        + "/" + KeyProperties.BLOCK_MODE_CBC
        + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
    )
    // AES/CBC/PKCS7 in encrypt mode; the cipher is handed out already initialised with the key, so
    // the caller does not need to call init again.
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    return q6.i_2(cipher)

  } catch (e: NoSuchPaddingException) {
    // All nine handlers are identical: warn with the same tag and message, attach the exception
    // and return null.
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: NoSuchAlgorithmException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: CertificateException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: KeyStoreException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: InvalidKeyException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: InvalidAlgorithmParameterException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: UnrecoverableKeyException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: IOException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  } catch (e: NoSuchProviderException) {
    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
    return null
  }
}

/** Clickable, bordered and rounded tile background used by the dashboard actions. */
fun dashboardTileModifier(onClick: () -> Unit, composer: Composer): Modifier {
  // The chain wraps outward from minHeightModifier and padding is appended last, so it is the
  // innermost layer and insets the content from everything before it. Horizontal padding is 8 dp,
  // while vertical padding reuses cornerRadius, so changing the radius also changes the tile's
  // vertical padding.
  val minHeightModifier = androidx.compose.foundation.layout.d_2.b(Modifier, 0.0f, 68f, 1)
  val colorsLocal = Yk.f_2.a
  val borderColor = ((composer as Composer).j(colorsLocal) as Zk.l).a.d()
  val cornerRadius = 16f
  return R6_2.e(e6_2.d(O7_2.a(minHeightModifier, 2f, borderColor, RoundedCornerShape(Dp(cornerRadius))), RoundedCornerShape(Dp(cornerRadius))), onClick, composer).padding(Dp(8f), Dp(cornerRadius))
}

/**
 * Remembers a state whose value is computed by running [block] synchronously
 * whenever one of the keys or the current scope changes. [getDefault] is not used.
 */
fun rememberBlockingState(
  key1: Ir.e_2,
  key2: Ir.x_2,
  key3: Any,
  getDefault: () -> Any?,
  block: (Any?, Any?) -> Any?,
  composer: Composer
): MutableState<Any?> {
  val composerImpl = composer as Composer
  // Opens the first of two nested replace groups; the two endReplaceGroup calls before the return
  // close them in reverse order, and they must stay paired.
  composerImpl.startReplaceGroup(-1116698203)
  composerImpl.consume(Ir.u_2.b)
  val scope = Ir.s_2.a(composerImpl)
  composerImpl.startReplaceGroup(406061423)
  // Kotlin's or on Booleans evaluates both sides, so all four changed() calls run every time; each
  // reads its own slot, and a short-circuiting || would skip slots on later recompositions.
  val invalid = composerImpl.changed(key1) or composerImpl.changed(key2) or composerImpl.changed(key3) or composerImpl.changed(scope)
  var state = composerImpl.rememberedValue()
  // A changed key creates a new MutableState instead of writing into the old one, so a caller that
  // kept the previous state object keeps its old value.
  if (invalid || state == Composer.Empty) {
    val task = Ir.z_2(block, scope, null)
    state = mutableStateOf(Cq.G_2.C(kotlin.coroutines.g_2.a, task))
    composerImpl.updateRememberedValue(state)
  }
  val result = state as MutableState<Any?>
  composerImpl.endReplaceGroup()
  composerImpl.endReplaceGroup()
  return result
}

/**
 * The check order is cipher, signature, mac, identity credential, then presentation session, and
 * the first non-null field wins: a wrapper with both a cipher and a mac yields the cipher-based
 * object.
 */
fun q6.i_2?.toCryptoObject(): BiometricPrompt.CryptoObject? {
  if (this == null) return null

  val cipher = this.c as Cipher?
  if (cipher != null) {
    return u.w_2.b(cipher)
  }
  val signature = this.b as Signature?
  if (signature != null) {
    return u.w_2.a(signature)
  }
  val mac = this.d as Mac?
  if (mac != null) {
    return u.w_2.c(mac)
  }

  val sdkInt = Build.VERSION.SDK_INT
  // IdentityCredential exists from API 30 (R) and PresentationSession from API 33 (TIRAMISU), and
  // these checks keep older platforms away from those types; on API 31, a wrapper holding only a
  // presentation session falls through to null.
  if (sdkInt >= Build.VERSION_CODES.R) {
    val identityCredential = this.e as IdentityCredential?
    if (identityCredential != null) {
      return u.x_2.a(identityCredential)
    }
  }

  if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
    val presentationSession = this.f as PresentationSession?
    if (presentationSession != null) {
      return u.y_2.a(presentationSession)
    }
  }

  // Reached for a wrapper with no usable field, including one whose only field needs a newer API
  // level.
  return null
}
