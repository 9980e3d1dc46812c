package org.anddev.andengine.opengl.texture.region;

import java.io.*;

import com.selrelin.gdx.SelrelinGdx;

/** AndEngine port stand-in: a region of an asset PNG, sized by the PNG's header. */
public class MoaibotTextureRegion {
	protected final String asset;
	private final int width, height;

	public MoaibotTextureRegion(String pAsset) {
		asset = pAsset;
		try (DataInputStream in = new DataInputStream(SelrelinGdx.system.getContext().getAssets().open(pAsset))) {
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public MoaibotTextureRegion clone() {
		return new MoaibotTextureRegion(asset);
	}

	@Override
	public String toString() {
		return asset.replace(".png", "");
	}
}
