package gltext;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;
import android.util.Log;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class FontRenderer {
    GL10 gl;
    AssetManager assets;
    SpriteBatch batch;
    final float[] charWidths;
    UvRect[] glyphUvs;
    UvRect fullUv;
    int paddingX = 0;
    int paddingY = 0;
    float fontHeight = 0.0F;
    float ascent = 0.0F;
    float descent = 0.0F;
    int textureId = -1;
    int textureSize = 0;
    float maxCharWidth = 0.0F;
    float lineSpacing = 0.0F;
    int cellWidth = 0;
    int cellHeight = 0;
    int rows = 0;
    int columns = 0;
    float scaleX = 1.0F;
    float scaleY = 1.0F;
    float spacing = 0.0F;
    ArrayList spaceIndices = new ArrayList();

    public FontRenderer(GL10 gl, AssetManager assets) {
        this.gl = gl;
        this.assets = assets;
        this.batch = new SpriteBatch(gl, 150);
        this.charWidths = new float[96];
        this.glyphUvs = new UvRect[96];
    }

    public void beginDraw() {
        this.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        this.gl.glColor4f(red, green, blue, alpha);
        this.gl.glBindTexture(3553, this.textureId);
        this.batch.clear();
    }

    public void drawWrappedLine(String text, float x, float y) {
        float quadHeight = (float)this.cellHeight * this.scaleY;
        float quadWidth = (float)this.cellWidth * this.scaleX;
        int length = text.length();
        x += quadWidth / 2.0F - (float)this.paddingX * this.scaleX;
        y += quadHeight / 2.0F - (float)this.paddingY * this.scaleY;
        float penX = x;

        for(int index = 0; index < length; ++index) {
            int glyph = text.charAt(index) - 32;
            if (glyph < 0 || glyph >= 96) {
                glyph = 95;
            }

            this.batch.addQuad(penX, y, quadWidth, quadHeight, this.glyphUvs[glyph]);
            penX += (this.charWidths[glyph] + this.spacing) * this.scaleX;
            if (penX > x + 430.0F) {
                penX = x;
                y -= 24.0F;
            }
        }

    }

    public float drawCenteredText(String text, float x, float y) {
        float width = this.measureText(text);
        this.drawWrappedLine(text, x - width / 2.0F, y - this.getLineHeight() / 2.0F);
        return width;
    }

    public float drawTextCenteredX(String text, float x, float y) {
        float width = this.measureText(text);
        this.drawWrappedLine(text, x - width / 2.0F, y);
        return width;
    }

    // Draws centered lines, breaking at the space where each multiple of lineLength falls
    public float drawHighlightedText(String text, float x, float y, int lineLength) {
        float quadHeight = (float)this.cellHeight * this.scaleY;
        float quadWidth = (float)this.cellWidth * this.scaleX;
        int length = text.length();
        float startX = x + (quadWidth / 2.0F - (float)this.paddingX * this.scaleX);
        float startY = y + (quadHeight / 2.0F - (float)this.paddingY * this.scaleY);
        float penX = startX - this.measureText(text) / 2.0F;

        for(int index = 0; index < length; ++index) {
            if (text.charAt(index) == ' ' || text.charAt(index) == '\u0000') {
                this.spaceIndices.add(index);
                Log.e("TAG_TEXT", "spaces = " + index);
            }
        }

        float lineWidth = 0.0F;
        int spaceIndex = 0;

        for(int index = 0; index < length; ++index) {
            if (spaceIndex < this.spaceIndices.size() - 1 && (Integer)this.spaceIndices.get(spaceIndex) == index) {
                if (lineLength >= (Integer)this.spaceIndices.get(spaceIndex) && lineLength < (Integer)this.spaceIndices.get(spaceIndex + 1)) {
                    lineWidth = this.measureText(text.substring(0, index));
                    penX = startX - lineWidth / 2.0F;
                    break;
                }

                ++spaceIndex;
            }
        }

        float lineY = lineWidth == 0.0F ? startY - this.getLineHeight() / 2.0F : startY;
        spaceIndex = 0;
        int lineNumber = 1;

        for(int index = 0; index < length; ++index) {
            int glyph = text.charAt(index) - 32;
            if (glyph < 0 || glyph >= 96) {
                glyph = 95;
            }

            this.batch.addQuad(penX, lineY, quadWidth, quadHeight, this.glyphUvs[glyph]);
            penX += (this.charWidths[glyph] + this.spacing) * this.scaleX;
            if (spaceIndex < this.spaceIndices.size() - 1 && (Integer)this.spaceIndices.get(spaceIndex) == index) {
                int wrapAt = lineLength * lineNumber;
                if (wrapAt >= (Integer)this.spaceIndices.get(spaceIndex) && wrapAt < (Integer)this.spaceIndices.get(spaceIndex + 1)) {
                    penX = startX - this.measureText(text.substring(index + 1, this.nextLineEnd(spaceIndex + 1, wrapAt + lineLength, length))) / 2.0F;
                    lineY -= this.getLineHeight();
                    ++lineNumber;
                }

                ++spaceIndex;
            }
        }

        this.spaceIndices.clear();
        return (float)length;
    }

    private int nextLineEnd(int from, int wrapAt, int length) {
        for(int k = from; k < this.spaceIndices.size() - 1; ++k) {
            if (wrapAt >= (Integer)this.spaceIndices.get(k) && wrapAt < (Integer)this.spaceIndices.get(k + 1)) {
                return (Integer)this.spaceIndices.get(k);
            }
        }

        return length;
    }

    public void drawTextCenteredY(String text, float x, float y) {
        this.drawWrappedLine(text, x, y - this.getLineHeight() / 2.0F);
    }

    public float drawTextRightAligned(String text, float x, float y) {
        float width = this.measureText(text);
        this.drawWrappedLine(text, x - width, y);
        return width;
    }

    public float drawTextRightMiddle(String text, float x, float y) {
        float width = this.measureText(text);
        this.drawWrappedLine(text, x - width, y - this.getLineHeight() / 2.0F);
        return width;
    }

    public void endDraw() {
        this.batch.flush();
        this.gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public float getLineHeight() {
        return this.lineSpacing * this.scaleY;
    }

    public float measureText(String text) {
        int length = text.length();
        float width = 0.0F;

        for(int index = 0; index < length; ++index) {
            int glyph = text.charAt(index) - 32;
            if (glyph < 0 || glyph >= 96) {
                glyph = 95;
            }
            width += this.charWidths[glyph] * this.scaleX;
        }

        float total = width;
        if (length > 1) {
            total = width + (float)(length - 1) * this.spacing * this.scaleX;
        }

        return total;
    }

    public boolean loadFont(String file, int size, int paddingX, int paddingY) {
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        Typeface typeface = Typeface.createFromAsset(this.assets, file);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize((float)size);
        paint.setColor(-1);
        paint.setTypeface(typeface);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        this.fontHeight = (float)Math.ceil(Math.abs(metrics.bottom) + Math.abs(metrics.top));
        this.ascent = (float)Math.ceil(Math.abs(metrics.ascent));
        this.descent = (float)Math.ceil(Math.abs(metrics.descent));
        char[] chars = new char[2];
        this.lineSpacing = this.fontHeight;
        this.maxCharWidth = 0.0F;
        float[] widths = new float[2];
        int glyph = 0;

        // Slots 0..94 hold the printable ASCII characters, slot 95 is the fallback (space)
        for(int code = 32; code <= 126; ++code) {
            chars[0] = (char)code;
            paint.getTextWidths(chars, 0, 1, widths);
            this.charWidths[glyph] = widths[0];
            if (this.charWidths[glyph] > this.maxCharWidth) {
                this.maxCharWidth = this.charWidths[glyph];
            }
            ++glyph;
        }

        chars[0] = 32;
        paint.getTextWidths(chars, 0, 1, widths);
        this.charWidths[glyph] = widths[0];
        if (this.charWidths[glyph] > this.maxCharWidth) {
            this.maxCharWidth = this.charWidths[glyph];
        }

        int lineHeight = (int)this.lineSpacing;
        int charWidth = (int)this.maxCharWidth;
        this.cellWidth = charWidth + this.paddingX * 2;
        this.cellHeight = lineHeight + this.paddingY * 2;
        int cellSize;
        if (this.cellWidth > this.cellHeight) {
            cellSize = this.cellWidth;
        } else {
            cellSize = this.cellHeight;
        }

        if (cellSize >= 6 && cellSize <= 180) {
            if (cellSize <= 24) {
                this.textureSize = 256;
            } else if (cellSize <= 40) {
                this.textureSize = 512;
            } else if (cellSize <= 80) {
                this.textureSize = 1024;
            } else {
                this.textureSize = 2048;
            }

            Bitmap bitmap = Bitmap.createBitmap(this.textureSize, this.textureSize, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(bitmap);
            bitmap.eraseColor(0);
            this.columns = this.textureSize / this.cellWidth;
            this.rows = (int)Math.ceil(96.0F / (float)this.columns);
            float glyphX = (float)this.paddingX;
            float glyphY = (float)this.cellHeight - 1.0F - this.descent - (float)this.paddingY;

            for(int code = 32; code <= 126; ++code) {
                chars[0] = (char)code;
                canvas.drawText(chars, 0, 1, glyphX, glyphY, paint);
                glyphX += (float)this.cellWidth;
                if (glyphX + (float)this.cellWidth - (float)this.paddingX > (float)this.textureSize) {
                    glyphX = (float)this.paddingX;
                    glyphY += (float)this.cellHeight;
                }
            }

            chars[0] = 32;
            canvas.drawText(chars, 0, 1, glyphX, glyphY, paint);
            int[] textureIds = new int[1];
            this.gl.glGenTextures(1, textureIds, 0);
            this.textureId = textureIds[0];
            this.gl.glBindTexture(3553, this.textureId);
            this.gl.glTexParameterf(3553, 10241, 9728.0F);
            this.gl.glTexParameterf(3553, 10240, 9729.0F);
            this.gl.glTexParameterf(3553, 10242, 33071.0F);
            this.gl.glTexParameterf(3553, 10243, 33071.0F);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            this.gl.glBindTexture(3553, 0);
            bitmap.recycle();
            float u = 0.0F;
            float v = 0.0F;

            for(int index = 0; index < 96; ++index) {
                this.glyphUvs[index] = new UvRect((float)this.textureSize, (float)this.textureSize, u, v, (float)(this.cellWidth - 1), (float)(this.cellHeight - 1));
                u += (float)this.cellWidth;
                if (u + (float)this.cellWidth > (float)this.textureSize) {
                    u = 0.0F;
                    v += (float)this.cellHeight;
                }
            }

            this.fullUv = new UvRect((float)this.textureSize, (float)this.textureSize, 0.0F, 0.0F, (float)this.textureSize, (float)this.textureSize);
            return true;
        } else {
            return false;
        }
    }

    // The names the screens use.
    public void begin() { beginDraw(); }
    public void end() { endDraw(); }
    public void endFont() { endDraw(); }
    public void finish() { endDraw(); }
    public void drawText(String text, float x, float y) { drawWrappedLine(text, x, y); }
    public float drawCentered(String text, float x, float y) { return drawTextCenteredX(text, x, y); }
    public float drawLabel(String text, float x, float y) { return drawTextCenteredX(text, x, y); }
    public float drawRight(String text, float x, float y) { return drawTextRightAligned(text, x, y); }
    public float drawRightAligned(String text, float x, float y) { return drawTextRightAligned(text, x, y); }
    public float drawWrapped(String text, float x, float y, int lineLength) { return drawHighlightedText(text, x, y, lineLength); }
    public float drawNamedText(String text, float x, float y, int lineLength) { return drawHighlightedText(text, x, y, lineLength); }
}
