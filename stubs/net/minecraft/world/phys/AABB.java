// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public class AABB {
    private final double[] min = new double[3], max = new double[3];

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        double[] a = {x1, y1, z1}, b = {x2, y2, z2};
        for (int i = 0; i < 3; i++) {
            min[i] = Math.min(a[i], b[i]);
            max[i] = Math.max(a[i], b[i]);
        }
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
    }

    public AABB m_82400_(double d) {
        return new AABB(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d);
    }

    public boolean m_82381_(AABB other) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= other.max[i] || max[i] <= other.min[i]) return false;
        }
        return true;
    }
}
