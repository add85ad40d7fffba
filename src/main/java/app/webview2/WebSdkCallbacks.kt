package app.webview2

/** The web SDK page's close, which [WebSdkBridge.close] passes on. */
typealias DismissAction = () -> Unit

/** The web SDK page's new title (null: none), which [WebSdkBridge.setTitle] passes on. */
typealias BluetoothProbe = (String?) -> Unit
