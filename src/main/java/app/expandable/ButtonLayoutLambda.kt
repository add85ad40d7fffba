/*
 * Bundles three unrelated callbacks behind one function type and picks the branch from a mode
 * fixed by whichever constructor built the instance. The flow-row measure policy builds the
 * placement variant, handing it the measured lines, their y offsets and the final width; invoking
 * it with a placement scope puts every item down. The pay-button variant takes a Context and
 * returns a PayButtonView whose inner button comes from a remotely loaded module, or a fallback.
 * The navigation variant takes an argument scope and sets the type, nullability and default flag
 * of one serializer element.
 */
package app.expandable

import android.content.Context
import android.content.res.Resources
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import availability.ServicesChecker
import checks.Require
import com.google.android.gms.wallet.button.ButtonOptions
import compose.foundation.Arrangements
import dynamic.ModuleLoadException
import modules.RemoteModule
import kotlinx.serialization.KSerializer
import layout.MeasureContext
import layout.PlaceScope
import layout.PlacedItem
import navigation.ArgumentScope
import navroute.NavTypeLookup
import paytheme.ButtonThemeValue
import paytheme.ButtonTypeValue
import walletres.PayButtonAttrs
import walletui.PayButtonCreatorProxy
import walletui.PayButtonView
import wrapper.BinderWrapper

// mode 0 places flow-row lines, mode 1 creates the pay button view, mode 2 configures a navigation argument
class ButtonLayoutLambda : (Any?) -> Any? {
	/**
	 * Each constructor sets the mode, and first, second, width and third hold different values per
	 * mode, so each branch casts them back to the types its constructor stored.
	 */
	private val mode: Int
	private val first: Any?
	private val second: Any?
	private val width: Int
	private val third: Any?

	constructor(theme: ButtonThemeValue, type: ButtonTypeValue, cornerRadius: Int, paymentMethods: String?) {
	  mode = 1
	  first = theme
	  second = type
	  // In this mode the width slot carries the requested corner radius.
	  width = cornerRadius
	  third = paymentMethods
	}

	constructor(lines: ArrayList<List<PlacedItem>>, measureScope: MeasureContext, width: Int, linePositions: ArrayList<Int>) {
	  mode = 0
	  first = lines
	  third = measureScope
	  this.width = width
	  second = linePositions
	}

	constructor(serializer: KSerializer<*>, index: Int, typeMap: Map<*, *>, route: String) {
	  mode = 2
	  first = serializer
	  // In this mode the width slot holds the serializer element index.
	  width = index
	  second = typeMap
	  third = route
	}

	override fun invoke(arg: Any?) : Any? {
	  when (mode) {
	    0 -> {
	      val placementScope = arg as PlaceScope
	      @Suppress("UNCHECKED_CAST")
	      val lines = first as ArrayList<List<PlacedItem>>
	      val measureScope = third as MeasureContext
	      val spacing = ItemSpacing
	      @Suppress("UNCHECKED_CAST")
	      val linePositions = second as ArrayList<Int>
	      val size = lines.size
	      for (lineIndex in 0 until size) {
	        val line = lines[lineIndex]
	        val itemCount = line.size
	        // item widths, each followed by the spacing except the last one
	        val sizes = IntArray(itemCount)
	        for (itemIndex in 0 until itemCount) {
	          // For widths 40 and 40 with an 8 px gap, sizes become 48 and 40, so the arrangement
	          // can lay items edge to edge.
	          sizes[itemIndex] = line[itemIndex].width + (if (itemIndex < line.lastIndex) measureScope.roundToPx(spacing) else 0)
	        }
	        val arrangement = Arrangements.horizontalDefault
	        val positions = IntArray(itemCount) { 0 }
	        val layoutDirection = measureScope.layoutDirection
	        // arrange writes each item's x offset into positions, fitting the sizes within the
	        // width passed in by the measure policy; every line uses that same width.
	        arrangement.arrange(measureScope, width, sizes, layoutDirection, positions)
	        for (itemIndex in 0 until line.size) {
	          // Every item in a line is placed at the line's top y from linePositions, so shorter
	          // items line up at the top of the line.
	          placementScope.place(line[itemIndex], positions[itemIndex], linePositions[lineIndex])
	        }
	      }
	      return Unit
	    }
	    1 -> {
	      val context = arg as Context
	      var view: View? = null
	      val payButton = PayButtonView(context, null, 0)
	      val builder = ButtonOptions.b()
	      // With no AttributeSet, only theme values for PayButtonAttrs are read; index 0 is the
	      // button theme and index 1 the corner radius.
	      val array = context.obtainStyledAttributes(null, PayButtonAttrs.attrs)
	      // The theme defaults to 1 when the attribute is absent.
	      val buttonTheme = array.getInt(0, 1)
	      // The default radius is 100 in TypedValue unit 1, the dip unit, converted to pixels with
	      // the system display metrics rather than the context's.
	      val cornerRadius = array.getDimensionPixelSize(1,
	              TypedValue.applyDimension(1, 100.0f, Resources.getSystem().displayMetrics).toInt())
	      val options = builder.options as ButtonOptions
	      options.b = buttonTheme
	      options.c = cornerRadius
	      array.hasValue(1)
	      // The TypedArray must be recycled once its values are copied, and nothing reads it
	      // afterwards.
	      array.recycle()
	      // Field a holds the button type; 1 stays in place unless the caller requests a non-zero
	      // type.
	      options.a = 1
	      // In the layout editor the fallback is shown here and again in the final else branch,
	      // and the remote module is not loaded.
	      if (payButton.isInEditMode) {
	        payButton.showFallback(options)
	      }
	      val theme = first as ButtonThemeValue
	      val type = second as ButtonTypeValue
	      val paymentMethods = third as String?
	      // only non-zero requested values override the styled defaults
	      val requested = ButtonOptions.b().options as ButtonOptions
	      val themeValue = theme.value
	      requested.b = themeValue
	      val typeValue = type.value
	      requested.a = typeValue
	      requested.c = width
	      val radius = width
	      requested.d = paymentMethods
	      if (typeValue != 0) {
	        options.a = typeValue
	      }
	      if (themeValue != 0) {
	        options.b = themeValue
	      }
	      // Unlike theme and type, the radius always replaces the styled value, so a requested
	      // radius of 0 gives a radius of 0 rather than the styled default.
	      options.c = radius
	      if (paymentMethods != null) {
	        options.d = paymentMethods
	      }
	      if (!payButton.isInEditMode) {
	        // Clears children before one of the branches below adds the fallback or the created
	        // view.
	        payButton.removeAllViews()
	        // Any non-zero result from the availability check shows the fallback and skips the
	        // remote module entirely.
	        if (ServicesChecker.instance.checkAvailable(payButton.context, 232100000) != 0) {
	          payButton.showFallback(options)
	          Log.e("PayButton",
	                  "Failed to create latest buttonView: Google Play Services version is outdated.")
	        } else if (TextUtils.isEmpty(options.d)) {
	          Log.e("PayButton", "Failed to create buttonView: allowedPaymentMethods cannot be empty.")
	        } else {
	          val context1 = payButton.context
	          Require.notNull(context1)
	          val module: RemoteModule
	          try {
	            // A failure to load the module is not logged like the later failures but escapes
	            // as an IllegalStateException.
	            module = RemoteModule.load(context1, RemoteModule.preferRemote, "com.google.android.gms.wallet_dynamite")
	          } catch (e: ModuleLoadException) {
	            throw IllegalStateException(e)
	          }
	          try {
	            val binder: IBinder? = module.instantiate("com.google.android.gms.wallet.dynamite.PayButtonCreatorChimeraImpl")
	            val creator: PayButtonCreatorProxy?
	            if (binder == null) {
	              creator = null
	            } else {
	              // queryLocalInterface returns the local object when the binder lives in this
	              // process; otherwise the binder is wrapped in a new PayButtonCreatorProxy with
	              // the same interface descriptor.
	              val localInterface = binder.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator")
	              if (localInterface is PayButtonCreatorProxy) {
	                creator = localInterface
	              } else {
	                creator = PayButtonCreatorProxy(binder,
	                        "com.google.android.gms.wallet.button.IPayButtonCreator", 5)
	              }
	            }
	            if (creator != null) {
	              // The module's context and the caller's context travel to the remote creator as
	              // one wrapped array, and the returned wrapper is unwrapped and cast to a View.
	              val contexts = arrayOf(module.context, context1)
	              view = BinderWrapper.unwrap(creator.createButton(BinderWrapper(contexts), options)) as View?
	            } else {
	              Log.e("PayButtonProxy", "Failed to get the actual PayButtonCreatorChimeraImpl.")
	            }
	          } catch (e1: RemoteException) {
	            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e1)
	          } catch (e1: ModuleLoadException) {
	            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", e1)
	          }
	          payButton.buttonView = view
	          if (view == null) {
	            Log.e("PayButton", "Failed to create buttonView")
	          } else {
	            payButton.addView(view)
	            // The PayButtonView itself is registered as the click listener, so clicks on the
	            // created button go to its wrapper.
	            payButton.buttonView.setOnClickListener(payButton)
	          }
	        }
	      } else {
	        payButton.showFallback(options)
	      }
	      return payButton
	    }
	    else -> {
	      val scope = arg as ArgumentScope
	      val serializer = first as KSerializer<*>
	      val descriptor = serializer.descriptor
	      val index = width
	      // The index must come from this same serializer's descriptor, because
	      // getElementDescriptor rejects an index outside its elements.
	      val elementDescriptor = descriptor.getElementDescriptor(index)
	      val nullable = elementDescriptor.isNullable
	      val typeMap = second as Map<*, *>
	      val type = NavTypeLookup.find(elementDescriptor, typeMap)
	      // A null lookup means no nav type was found for this element in the map, and
	      // configuration stops here.
	      if (type == null) {
	        // The message names the route, the element's serial name, the class's serial name and
	        // the map, so an unknown type fails while the argument is being configured.
	        throw IllegalArgumentException(NavTypeLookup.unknownTypeMessage(third as String, elementDescriptor.serialName,
	                serializer.descriptor.serialName, typeMap.toString()))
	      }
	      val argument = scope.argument
	      argument.type = type
	      argument.nullable = nullable
	      // Only optional elements set hasDefaultValue; for required ones the argument's flag is
	      // left as it was.
	      if (serializer.descriptor.isElementOptional(index)) {
	        argument.hasDefaultValue = true
	      }
	      return Unit
	    }
	  }
	}
}
