/*
 * Hard-coded Spec rows; commonSpecs and hotSpecs are views of the first six rows, not copies.
 */
package app.photo;

import com.zalroren.http.bean.res.Spec;

import java.util.Arrays;
import java.util.List;

/**
 * The built-in spec table: the "常用" category on the home screen and the crop screen's list.
 * The search screen's hot grid shows hotSpecs and opens commonSpecs at the same position, so the
 * two are one list. File sizes are in bytes; 0 means no limit.
 */
public class SpecTable {
    /**
     * Arrays.asList is fixed-size, so rows can be replaced in place but not added or removed. The
     * first six rows are the ones the views below expose.
     */
    public static final List<Spec> specs = Arrays.asList(
            new Spec("一寸", 295, 413, 25, 35, 0, 0, 1, 1),
            new Spec("二寸", 413, 579, 35, 49, 0, 0, 2, 1),
            new Spec("小一寸", 260, 378, 22, 32, 0, 0, 3, 1),
            new Spec("身份证", 358, 441, 26, 32, 0, 0, 7, 0),
            new Spec("英语四六级", 144, 192, 12, 16, 0, 0, 11, 0),
            new Spec("教师资格证", 295, 413, 25, 35, 0, 204800, 24, 0),
            new Spec("大一寸", 390, 567, 33, 48, 0, 0, 4, 1),
            new Spec("小二寸", 413, 531, 35, 45, 0, 0, 5, 1),
            new Spec("护照", 390, 567, 33, 48, 0, 0, 8, 1),
            new Spec("驾驶证", 260, 378, 22, 32, 0, 0, 9, 1));

    /**
     * The end index is exclusive, so this is rows 0 to 5, 一寸 through 教师资格证. Replacing a row in
     * specs shows through here.
     */
    public static final List<Spec> commonSpecs = specs.subList(0, 6);

    public static final List<Spec> hotSpecs = commonSpecs;
}
