package app.table;

/**
 * A named set of editor handlers; a handler not given stays null.
 */
final class EditorConfig {
	RouteHandler routeHandler;
	NodeHandler nodeHandler;
	EdgeHandler edgeHandler;
	LabelHandler labelHandler;
	SelectionHandler selectionHandler;
	PathCalculator pathCalculator;
	GridHandler gridHandler;
	ZoomHandler zoomHandler;
	ShapeHandler shapeHandler;
	PortHandler portHandler;
	BendHandler bendHandler;
	HistoryHandler historyHandler;
	StyleHandler styleHandler;
	TextHandler textHandler;
	ToolHandler toolHandler;
	LayoutHandler layoutHandler;

	EditorConfig(String name) {
	}
}
