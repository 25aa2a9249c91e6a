// Stand-in for Minecraft: a client's connection to the server (client and server share one JVM).
package net.minecraft.network;

public class Connection {
}
