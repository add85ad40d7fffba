/*
 * Wraps a DOM Element, keeping it as a property and passing it to WrapperAdapter.
 */
package app.xml2

import app.media.adapter.WrapperAdapter
import org.w3c.dom.Element

class XmlElementWrapper(val element: Element) : WrapperAdapter(element)
