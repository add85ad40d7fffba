/*
 * Three profile verification states, declared in the order unverified, pending, verified.
 */
package com.jalronex.domain.entities.data.profile

enum class ProfileStatusLabel {
    UNVERIFIED,
    PENDING,
    VERIFIED;
}
