// Stand-in for Forge: the source of a client command, the client's player; feedback goes to its chat.
package net.minecraftforge.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec2;

public class ClientCommandSourceStack extends CommandSourceStack {
	public ClientCommandSourceStack(LocalPlayer player) {
		super(player, player.m_20182_(), new Vec2(player.m_146909_(), player.m_146908_()), null, 4, player.m_36316_().getName(), player.m_5446_(), null, player);
	}
}
