// Stand-in for Firebase Crashlytics' clock type (com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
// no registry here serves Crashlytics): the clock handed to the settings parsers. No caller reads a member of it.
package com.google.firebase.crashlytics.internal.common

interface CurrentTimeProvider
