/*
 * Drives a LabelSetPanel over the label set of a five-row dataset. The names look like numbers and
 * the descriptions look like dates, with 1/2/04 on two rows. Sort rules are built the way the sort
 * window builds them, by choosing a column and clicking a rule button in a SortColumnPanel. Each
 * test then checks the resulting order of a column's texts. Other tests cover removing a column,
 * closing the sort window, which rules each column allows, categorizing, and the Save as item.
 */
package edu.mit.genome.gp.ui.category;

import static org.junit.Assert.*;

import edu.mit.genome.dataobj.DefaultDataset;
import edu.mit.genome.dataobj.Matrix;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class LabelSetPanelTest {

	private static final DefaultDataset DATASET = new DefaultDataset("demo",
			new Matrix(5, 2, new float[10]),
			Arrays.asList("0.9", "0.2", "10", "0.5", "2"),
			Arrays.asList("3/14/05", "1/2/04", "12/25/03", "7/4/05", "1/2/04"),
			Arrays.asList("a", "b"));

	private LabelSetPanel panel;

	@Before
	public void setUp() {
		panel = new LabelSetPanel();
		// The label set holds the dataset's rows, untransposed: label column 0 holds the names and
		// label column 1 the descriptions.
		panel.setLabelSet(new LabelSet(true, DATASET, false));
	}

	/** A SortColumnPanel as SortColumnDialog builds it, with the placeholder first */
	private SortColumnPanel sortColumnPanel() {
		List columns = new ArrayList(Arrays.asList(panel.getColumnInfos()));
		// With the placeholder at index 0, shown column c sits at combo index c + 1.
		columns.add(0, "Column ");
		return new SortColumnPanel(columns);
	}

	/** The rule that SortColumnPanel builds for a shown column and a rule button (1 Numerical, 2 Date) */
	private Comparator rule(int column, int rule_button) {
		SortColumnPanel scp = sortColumnPanel();
		scp.columnComboBox.setSelectedIndex(column + 1);
		((VisualSortRule) scp.sortRulesPanel.getComponent(rule_button)).doClick();
		return scp.getRule();
	}

	private List column(int column) {
		List texts = new ArrayList();
		for (Object cell : panel.getLabelSet().getColumnCells(column))
			texts.add(cell.toString());
		return texts;
	}

	@Test
	public void numericalSortComparesTheNumbers() {
		// By text, "10" would sort before "2"; comparing numbers puts it last.
		panel.sortColumns(new Comparator[] { rule(0, 1) });
		assertEquals(Arrays.asList("0.2", "0.5", "0.9", "2", "10"), column(0));
	}

	@Test
	public void laterRulesOnlyBreakTiesAndDescendingReverses() {
		ColumnInfo[] infos = panel.getColumnInfos();
		SortRulesPanel numerical = new SortRulesPanel();
		// Chooses the numerical rule directly, without a click, to build a second comparator for
		// column 0.
		numerical.rule_selected = (VisualSortRule) numerical.getComponent(1);
		// Dates ascending give 12/25/03 (10), then 1/2/04 twice (0.2 and 2), 3/14/05 (0.9) and
		// 7/4/05 (0.5). Reversed numerical order breaks only that tie, putting 2 before 0.2.
		panel.sortColumns(new Comparator[] { rule(1, 2),
				numerical.getComparator(infos[0].index).getReverseComparator() });
		assertEquals(Arrays.asList("10", "2", "0.2", "0.9", "0.5"), column(0));
	}

	@Test
	public void sortAfterDeletingAColumnSortsTheChosenColumn() {
		// Once Name is removed, shown position 0 is label column 1, so the rule must sort by the
		// label column index, not by the shown position.
		panel.removeColumn("Name");
		ColumnInfo[] infos = panel.getColumnInfos();
		assertEquals(1, infos.length);
		assertEquals(1, infos[0].index);
		panel.sortColumns(new Comparator[] { rule(0, 2) });
		assertEquals(Arrays.asList("12/25/03", "1/2/04", "1/2/04", "3/14/05", "7/4/05"), column(1));
	}

	@Test
	public void theShownRuleIsTheOneUsedAfterTheColumnIsChosenAgain() {
		SortColumnPanel scp = sortColumnPanel();
		// Chooses the descriptions and Date, then moves away and back; choosing the column again
		// resets the rule buttons to the first one.
		scp.columnComboBox.setSelectedIndex(2);
		((VisualSortRule) scp.sortRulesPanel.getComponent(2)).doClick();
		scp.columnComboBox.setSelectedIndex(0);
		scp.columnComboBox.setSelectedIndex(2);
		assertTrue(((VisualSortRule) scp.sortRulesPanel.getComponent(0)).isSelected());
		panel.sortColumns(new Comparator[] { scp.getRule() });
		// The order is by characters, not by date: 12/25/03 follows 1/2/04 because '/' sorts
		// before '2'.
		assertEquals(Arrays.asList("1/2/04", "1/2/04", "12/25/03", "3/14/05", "7/4/05"), column(1));
	}

	@Test
	public void closingTheSortWindowCancels() {
		SortColumnDialog dialog = new SortColumnDialog(panel.getColumnInfos(), null, false);
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		// A window closed without OK reports no rules; pressing OK afterwards gives non-null
		// rules.
		assertNull(dialog.getSortRules());
		dialog.okButton.doClick();
		assertNotNull(dialog.getSortRules());
	}

	@Test
	public void rulesAreOfferedByTheLabelsType() {
		ColumnInfo[] infos = panel.getColumnInfos();
		// By the button numbering above, number-like names allow Numerical but not Date, and
		// date-like descriptions allow Date but not Numerical.
		assertArrayEquals(new boolean[] { true, true, false, true }, infos[0].getWhichModelsOK());
		assertArrayEquals(new boolean[] { true, false, true, true }, infos[1].getWhichModelsOK());
		// the heat map's columns: names only, of which "a" is plain text
		LabelSet columns = new LabelSet(false, DATASET, false);
		// The dataset's columns have names only, so their label set has one column.
		assertEquals(1, columns.getColumnCount());
		assertArrayEquals(new boolean[] { true, false, false, true },
				new ColumnInfo("Name", 0, columns).getWhichModelsOK());
		// transposed, the heat map's rows are the dataset's columns
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(new LabelSet(true, DATASET, true)
				.getColumnCells(0).stream().map(Object::toString).toArray()));
	}

	@Test
	public void categorizeGivesEachDistinctLabelItsColour() {
		LabelSet labels = panel.getLabelSet();
		// Five descriptions with one repeated give four categories.
		CategoryDialog.categorize(labels, 1);
		ColorLabelCell[] categories = labels.getCategories(1);
		assertEquals(4, categories.length);
		assertEquals("1/2/04", categories[1].toString());
		List cells = labels.getColumnCells(1);
		assertEquals(categories[1].getColor(), ((ColorLabelCell) cells.get(1)).getColor());
		// Rows 1 and 4 both hold 1/2/04, so they take that category's colour.
		assertEquals(categories[1].getColor(), ((ColorLabelCell) cells.get(4)).getColor());
		assertNotEquals(categories[0].getColor(), categories[1].getColor());
		// A column that was never categorized has no categories.
		assertNull(labels.getCategories(0));
	}

	@Test
	public void saveAsReportsThatItIsUnimplemented() {
		// Standard error is swapped to catch the message and restored in finally, so a failed
		// click cannot leave it redirected.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			panel.saveasMenuItem.doClick();
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("\"Save as\" is unimplemented at this time"));
	}
}
