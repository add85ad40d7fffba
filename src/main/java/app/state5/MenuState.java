package app.state5;

import app.events.Formatting;
import app.format.TextBuilders;
import checkout.policy.HashUtils;

/**
 * Actions avaliable on UI available in a list.
 *
 * @param isOldDepositVisible     True if deposit is available.
 * @param isOldSwapVisible        True if swap is available.
 * @param isOldExchangeVisible    True if exchange is available.
 * @param isBuyVisible    True if buy is available.
 * @param isSellVisible   True if sell is available.
 * @param isSwapVisible   True if swap is available.
 * @param isSendVisible   True if send is available.
 * @param isEarnVisible   True if earn is available.
 */
public final class MenuState implements ListItem {
    /**
     * Eight flags; equals, hashCode and toString all walk them in this declaration order.
     */
    public final boolean isOldDepositVisible;
    public final boolean isOldSwapVisible;
    public final boolean isOldExchangeVisible;
    public final boolean isBuyVisible;
    public final boolean isSellVisible;
    public final boolean isSwapVisible;
    public final boolean isSendVisible;
    public final boolean isEarnVisible;

    public MenuState(boolean isOldDepositVisible, boolean isOldSwapVisible, boolean isOldExchangeVisible, boolean isBuyVisible, boolean isSellVisible, boolean isSwapVisible, boolean isSendVisible, boolean isEarnVisible) {
        this.isOldDepositVisible = isOldDepositVisible;
        this.isOldSwapVisible = isOldSwapVisible;
        this.isOldExchangeVisible = isOldExchangeVisible;
        this.isBuyVisible = isBuyVisible;
        this.isSellVisible = isSellVisible;
        this.isSwapVisible = isSwapVisible;
        this.isSendVisible = isSendVisible;
        this.isEarnVisible = isEarnVisible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuState)) {
            return false;
        }
        MenuState menuListItem = (MenuState) o;
        // One differing flag is enough for false; isEarnVisible is compared last, on its own.
        if (isOldDepositVisible != menuListItem.isOldDepositVisible || isOldSwapVisible != menuListItem.isOldSwapVisible || isOldExchangeVisible != menuListItem.isOldExchangeVisible || isBuyVisible != menuListItem.isBuyVisible || isSellVisible != menuListItem.isSellVisible || isSwapVisible != menuListItem.isSwapVisible || isSendVisible != menuListItem.isSendVisible) {
            return false;
        }
        return isEarnVisible == menuListItem.isEarnVisible;
    }

    @Override
    public final int hashCode() {
        // Seeded with isOldDepositVisible times 31, then each following flag is folded in order
        // with multiplier 31, and isEarnVisible is added at the end. Example seed:
        // Boolean.hashCode(true) is 1231, so 1231 * 31 = 38161. Reordering the fields changes
        // every hash.
        return Boolean.hashCode(isEarnVisible) + HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(Boolean.hashCode(isOldDepositVisible) * 31, 31, isOldSwapVisible), 31, isOldExchangeVisible), 31, isBuyVisible), 31, isSellVisible), 31, isSwapVisible), 31, isSendVisible);
    }

    @Override
    public final String toString() {
        // Label is Menu, not MenuState. Each helper call takes a value followed by the next
        // field's label, so argument order must track the fields.
        StringBuilder sb = new StringBuilder("Menu(isOldDepositVisible=");
        sb.append(this.isOldDepositVisible);
        sb.append(", isOldSwapVisible=");
        sb.append(this.isOldSwapVisible);
        sb.append(", isOldExchangeVisible=");
        Formatting.appendBooleanPair(sb, this.isOldExchangeVisible, ", isBuyVisible=", this.isBuyVisible, ", isSellVisible=");
        Formatting.appendBooleanPair(sb, this.isSellVisible, ", isSwapVisible=", this.isSwapVisible, ", isSendVisible=");
        return TextBuilders.finishWithBooleanPair(sb, this.isSendVisible, ", isEarnVisible=", this.isEarnVisible, ")");
    }
}
