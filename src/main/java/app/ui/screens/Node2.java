/*
 * Holder pairing a FetchChallengesContinuation reference with an items list that starts empty.
 */
package app.ui.screens;

import java.util.ArrayList;

public final class Node2 {
   public FetchChallengesContinuation continuation;
   public final ArrayList items = new ArrayList();

   public Node2() {
      super();
   }
}
