// Stand-in for Minecraft: the client of one player. The host keeps one per joined player;
// getInstance() is the client of the player whose line or message is being handled.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final ThreadLocal<Minecraft> CURRENT = new ThreadLocal<>();
	public LocalPlayer f_91074_; // player
	public ClientLevel f_91073_; // level
	public Screen f_91080_; // screen
	public final Font f_91062_ = new Font(); // font

	public static Minecraft m_91087_() { // getInstance
		Minecraft m = CURRENT.get();
		return m != null ? m : new Minecraft();
	}

	public void m_91152_(Screen screen) { // setScreen: the window is 640 x 360 scaled pixels
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 640, 360);
	}

	/** Runs work with this client as the current one. */
	public void run(Runnable work) {
		Minecraft prev = CURRENT.get();
		CURRENT.set(this);
		try {
			work.run();
		} finally {
			CURRENT.set(prev);
		}
	}

	public static final boolean f_91002_ = false; // ON_OSX
	public java.io.File f_91069_ = new java.io.File("."); // gameDirectory: the host sets the run folder
	public final Options f_91066_ = new Options(); // options
	public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer(); // gameRenderer
	private com.mojang.blaze3d.pipeline.RenderTarget mainRenderTarget;
	private final net.minecraft.client.renderer.RenderBuffers renderBuffers = new net.minecraft.client.renderer.RenderBuffers();

	public com.mojang.blaze3d.pipeline.RenderTarget m_91385_() { // getMainRenderTarget: the window's
		if (mainRenderTarget == null)
			mainRenderTarget = new com.mojang.blaze3d.pipeline.TextureTarget(640, 360, true, f_91002_);
		return mainRenderTarget;
	}

	public net.minecraft.client.renderer.RenderBuffers m_91269_() { // renderBuffers
		return renderBuffers;
	}

	public net.minecraft.client.model.geom.EntityModelSet m_167973_() { // getEntityModels
		return new net.minecraft.client.model.geom.EntityModelSet();
	}

	public net.minecraft.client.resources.language.LanguageManager m_91102_() { // getLanguageManager
		return new net.minecraft.client.resources.language.LanguageManager();
	}

	public net.minecraft.server.packs.resources.ResourceManager m_91098_() { // getResourceManager
		return new net.minecraft.server.packs.resources.ResourceManager();
	}

	public net.minecraft.client.multiplayer.ClientPacketListener m_91403_() { // getConnection: none before the player joins
		return f_91074_ == null ? null : new net.minecraft.client.multiplayer.ClientPacketListener();
	}

	/** The dispatcher of this frame: the camera at the player's eyes. */
	public net.minecraft.client.renderer.entity.EntityRenderDispatcher m_91290_() { // getEntityRenderDispatcher
		return new net.minecraft.client.renderer.entity.EntityRenderDispatcher(new Camera(f_91074_.m_20182_().m_82520_(0, 1.62, 0)));
	}
	public final net.minecraft.client.multiplayer.MultiPlayerGameMode f_91072_ = new net.minecraft.client.multiplayer.MultiPlayerGameMode(); // gameMode
}
