/*
 * Holds one piece as four integers (kind, slot, angle, group) plus three arrays: cell points,
 * edges and one mark per edge. Constructors and setters keep the arrays by reference, and getters
 * return those same arrays, so writes through a returned array change this object. Equality and
 * hashing use only the four integers and the cells, so states differing only in edges or marks
 * compare equal.
 */
package com.prilelio.games.puzzles.shapejoin;

import java.util.Arrays;

public class PieceState {
	    private int kind;
	    private int slot;
	    private int angle;
	    private int group;
	    private CellPoint[] cells;
	    private int[] edges;
	    private int[] marks;
	    
	    /**
	     * Default constructor: kind 0, slot, angle and group -1,
	     * and empty arrays.
	     */
	    public PieceState() {
	        // Slot, angle and group use -1 for no value, and the arrays start empty, so getters
	        // return empty arrays, not null, until a setter replaces them.
	        this.kind = 0;
	        this.slot = -1;
	        this.angle = -1;
	        this.group = -1;
	        this.kind = 0;
	        this.slot = -1;
	        this.angle = -1;
	        this.group = -1;
	        this.cells = new CellPoint[0];
	        this.edges = new int[0];
	        this.marks = new int[0];
	    }
	    
	    /**
	     * Constructor with one mark per edge. All marks will be -1.
	     */
	    public PieceState(
	        int kind, int slot, int angle, int group,
	        CellPoint[] cells, int[] edges) {
	        
	        super();
	        this.kind = 0;
	        this.slot = -1;
	        this.angle = -1;
	        this.group = -1;
	        this.kind = kind;
	        this.slot = slot;
	        this.angle = angle;
	        this.group = group;
	        this.cells = cells;
	        this.edges = edges;
	        // One mark per edge, each -1; an edges array of length 3 gives marks {-1, -1, -1}. A
	        // null edges array throws NullPointerException here.
	        this.marks = new int[edges.length];
	        for(int i = 0; i < edges.length; ++i) {
	            this.marks[i] = -1;
	        }
	    }
	    
	    public PieceState(
	        int kind, int slot, int angle, int group,
	        CellPoint[] cells, int[] edges, int[] marks) {
	        
	        super();
	        this.kind = 0;
	        this.slot = -1;
	        this.angle = -1;
	        this.group = -1;
	        this.kind = kind;
	        this.slot = slot;
	        this.angle = angle;
	        this.group = group;
	        this.cells = cells;
	        this.edges = edges;
	        // marks is taken as given, with no check that its length matches edges.
	        this.marks = marks;
	    }
	    
	    /**
	     * @return Angle of the piece.
	     */
	    public int getAngle() {
	        return angle;
	    }
	    
	    /**
	     * Set the angle of the piece to {@code value}
	     */
	    public void setAngle(int value) {
	        this.angle = value;
	    }
	    
	    public void setMarks(int[] value) {
	        this.marks = value;
	    }
	    
	    public void setCells(CellPoint[] value) {
	        this.cells = value;
	    }

	    /**
	     * @return group ID
	     */
	    public int getGroup() {
	        return group;
	    }

	    /**
	     * Set group ID
	     */
	    public void setGroup(int value) {
	        this.group = value;
	    }
	    
	    public void setEdges(int[] value) {
	        this.edges = value;
	    }
	    
	    public int getSlot() {
	        return slot;
	    }
	    
	    public void setSlot(int value) {
	        this.slot = value;
	    }
	    
	    public int getKind() {
	        return kind;
	    }
	    
	    public void setKind(int value) {
	        this.kind = value;
	    }
	    
	    /**
	     * Returns the marks array itself.
	     */
	    public int[] getAttributeLayout() {
	        return marks;
	    }
	    
	    @Override
	    public boolean equals(Object obj) {
	        if (this == obj) return true;
	        if (obj == null) return false;
	        // Needs the exact class, so a subclass instance never equals a PieceState; cells are
	        // compared element by element with Arrays.equals.
	        if (PieceState.class != obj.getClass()) return false;
	        final PieceState other = (PieceState) obj;
	        if (this.kind != other.kind) return false;
	        if (this.slot != other.slot) return false;
	        if (this.angle != other.angle) return false;
	        if (this.group != other.group) return false;
	        if (!Arrays.equals(this.cells, other.cells)) return false;
	        return true;
	    }
	    
	    /**
	     * Returns the edges array itself.
	     */
	    public int[] getCellLayout() {
	        return edges;
	    }
	    
	    public CellPoint[] getCells() {
	        return cells;
	    }

	    @Override
	    public int hashCode() {
	        // Folds in the same five fields equals compares, with multiplier 31, so equal states
	        // give equal hashes.
	        int hash = 0;
	        hash = 31 * hash + this.kind;
	        hash = 31 * hash + this.slot;
	        hash = 31 * hash + this.angle;
	        hash = 31 * hash + this.group;
	        hash = 31 * hash + Arrays.hashCode(this.cells);
	        return hash;
	    }
	}
