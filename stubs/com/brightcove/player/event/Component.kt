// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.event

/** Marks a class that takes part in the player's event traffic. */
interface Component
