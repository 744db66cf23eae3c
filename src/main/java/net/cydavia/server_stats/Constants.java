/*
 * Shared string constants for the mod identifier and the stats packet channel.
 */
package net.cydavia.server_stats;

public class Constants {

	public static final String MOD_ID = "server_stats";

	/**
	 * Derived from MOD_ID, giving "server_stats|s".
	 */
	public static final String STATS_PACKET_CHANNEL = MOD_ID + "|s";
}
