/*
 * Single boolean check over a ClassScope and the current ChallengeDetailsEvent.
 */
package catalog;

import app.challenge.ChallengeDetailsEvent;
import app.scope.ClassScope;

public interface AccessChecker {
    boolean isAllowed(ClassScope pedigree, ChallengeDetailsEvent current);
}
