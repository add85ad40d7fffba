/*
 * Wraps one ResourceState in a final field, set once by the constructor.
 */
package app.exchange9;

import app.resource.ResourceState;

public final class ResourceHolder {
	public final ResourceState resource;

	public ResourceHolder(ResourceState resource) {
		super();
		this.resource = resource;
	}
}
