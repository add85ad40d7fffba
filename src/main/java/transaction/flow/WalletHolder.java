/*
 * Holds a single Jh.j_2 value, which is set once at construction and never replaced.
 */
package transaction.flow;

public final class WalletHolder {
	public final Jh.j_2 source;

	public WalletHolder(Jh.j_2 source) {
		this.source = source;
	}
}
