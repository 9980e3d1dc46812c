package org.anddev.andengine.opengl.texture.region;

/** AndEngine port stand-in: a texture region cut into a row of tiles. */
public class TiledTextureRegion extends MoaibotTextureRegion {
	private final int columns;

	public TiledTextureRegion(String pAsset, int pColumns) {
		super(pAsset);
		columns = pColumns;
	}

	public float getTileWidth() {
		return getWidth() / (float) columns;
	}

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(asset, columns);
	}
}
