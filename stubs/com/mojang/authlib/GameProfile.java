// Stand-in for authlib's player profile.
package com.mojang.authlib;

/**
 * Holds only a name, unlike authlib's, which also carries an ID.
 */
public record GameProfile(String getName) {
}
