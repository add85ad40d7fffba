/*
 * Abstract type that adds no members; all its behaviour comes from ResultUnwrapper.
 */
package app.conversation.model;

import app.support2.ResultUnwrapper;

public abstract class BaseMessageContent extends ResultUnwrapper {}
