/*
 * Moves a sprite in a straight line from a random start toward a target derived from it, one unit
 * of x per step. It counts steps to end after its lifetime, and advances the animation frame near
 * the end.
 */
package game;

import android.graphics.Point;
import android.graphics.PointF;

import java.security.SecureRandom;

public class Projectile {
	
	private float slope;
	private Point target;
	public int lifetime;
	public int ageFrames;
	PointF position;
	float wobble;
	float spin;
	private boolean movingRight = false;
	int frame;
	int maxFrame;
	boolean finished = false;
	SecureRandom random;
	private float speedScale;
	private float tickAccumulator = .0f;

	public Projectile(SecureRandom random) {
		this.random = random;
		speedScale = .0f;
		initPosition();
	}	

	/**
	 * speed_scale times 100 must be at least 1, because nextInt needs a positive bound; 0.5 gives
	 * 50 plus 0 to 49. It is set before initPosition, which reads it.
	 */
	public Projectile(SecureRandom random, float speed_scale) {
		this.random = random;
		speed_scale *= 100.f;
		speedScale = speed_scale + (float) random.nextInt((int) speed_scale);
		initPosition();
	}
	
	private void advance(float deltaTime)
	{
		tickAccumulator += deltaTime;
		
		// At most one step per call once 10 ms have built up; the reset below drops any excess
		// time.
		if (tickAccumulator >= 10d / 1000d)
		{
			if (movingRight)
			{
				position.x++;
				position.y+=slope;
			}
			else
			{
				position.x--;
				position.y-=slope;
			}
		
			if (++ageFrames >= lifetime)
				finished = true;
			
			// The frame advances when 18, 12, 6 or 0 steps remain, and is capped at maxFrame.
			if ((lifetime - ageFrames) <= 18 && (lifetime - ageFrames) % 6 == 0) {
				frame++;
			}
			if (frame > maxFrame) {
				frame = maxFrame;
			}
			
			wobble += .02f;
			spin += .625f * 5f;
		
			tickAccumulator = 0f;
		}
	}

	private void initPosition() {
		Point initial_pos = new Point(random.nextInt(320 / 2), random
				.nextInt(212 / 2));
		position = new PointF(initial_pos.x + (320 / 2), initial_pos.y
				+ (212 / 2));
		target = new Point(initial_pos.x * 3, initial_pos.y * 3);
		
		movingRight = position.x < target.x;
		
		wobble = 4f;
		spin = 0f;
		frame = 0;
		maxFrame = 3;

		slope = (target.x == position.x) ? 0f : (target.y - position.y) / (target.x - position.x);
		lifetime = random.nextInt(120) + 80;
		// Skip ahead along the path in proportion to the speed scale
		ageFrames = (int)((float)lifetime * ((float) speedScale / 100.0));
		if (ageFrames > 0)
		{
			if (movingRight)
			{
				position.x += ageFrames;
				position.y += slope*ageFrames;
			}
			else
			{
				position.x -= ageFrames;
				position.y -= slope*ageFrames;
			}
		
		}
	}
	
	public void update(float deltaTime) {
		advance(deltaTime);
	}
}
