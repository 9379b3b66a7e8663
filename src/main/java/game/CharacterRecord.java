package game;

/**
 * One row of the CharactersStatus table, as CharacterDatabase reads it back. Only the
 * transformation columns are read by callers; id, name and the unlocked flag are not kept.
 */
public class CharacterRecord {
    private int transformationCount;
    private String transformations;

    public CharacterRecord(int id, String name, int unlocked, int transformationCount, String unlockedTrans) {
        this.transformationCount = transformationCount;
        this.transformations = unlockedTrans;
    }

    public String getTransformations() {
        return transformations;
    }

    public int getTransformationCount() {
        return transformationCount;
    }
}
